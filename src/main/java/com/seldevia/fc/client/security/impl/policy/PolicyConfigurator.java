/*
 * Builds a permission set for the code source that loaded this class and installs a new
 * AugmentedPolicy holding it as the JVM-wide policy. configure runs the construction and
 * Policy.setPolicy inside a privileged action, so the replacement is checked against this class's
 * own protection domain rather than against every caller on the stack. Any failure is wrapped in a
 * DfException and its stack trace printed, and nothing is thrown to the caller.
 */
package com.seldevia.fc.client.security.impl.policy;

import com.seldevia.fc.client.impl.bof.security.InternalAttributePermission;
import com.seldevia.fc.client.impl.bof.security.RolePermission;
import com.seldevia.fc.common.DfException;

import java.net.SocketPermission;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.Permissions;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.util.PropertyPermission;

import javax.management.MBeanPermission;
import javax.management.MBeanServerPermission;
import javax.management.MBeanTrustPermission;

/**
 * Custom configurator that installs an augmented security policy granting DFC the permissions it needs.
 */
public class PolicyConfigurator
{

    /**
     * Created eagerly when the class initializes; getInstance returns this one object, though the
     * public constructor still lets callers make others.
     */
    private static PolicyConfigurator s_instance = new PolicyConfigurator();

    public PolicyConfigurator(){
    }

    public static synchronized PolicyConfigurator getInstance()
    {
        return s_instance;
    }

    public void configure()
    {
        PrivilegedAction<Void> setPolicyAction = new PrivilegedAction<Void>() {
            public Void run()
            {
                AugmentedPolicy policy = new AugmentedPolicy();
                configureDfc(policy);
                // Replaces the process-wide policy, so later permission checks anywhere in the JVM
                // consult this new policy object.
                Policy.setPolicy(policy);
                return null;
            }
        }
;
        try
        {
            AccessController.doPrivileged(setPolicyAction);
        }
        catch(Exception e)
        {
            DfException dfException = DfException.newFailedPolicyUpdateException(e);
            dfException.printStackTrace();
        }
    }

    private void configureDfc(AugmentedPolicy augmentedPolicy)
    {
		// The grants are keyed to the code source this class was loaded from, its location and
		// signers.
		CodeSource dfcSource = this.getClass().getProtectionDomain()
				.getCodeSource();
		Permissions permissions = new Permissions();

		// Add application role propagation permission to dfc
		permissions.add(new RolePermission("*", "propagate"));
		permissions.add(new InternalAttributePermission("*"));
		permissions.add(new RuntimePermission("modifyThread"));
		// Covers any host and port, for outbound connections and name lookups.
		permissions.add(new SocketPermission("*", "connect,resolve"));
		permissions.add(new RuntimePermission("createClassLoader"));
		permissions.add(new RuntimePermission("getClassLoader"));
		permissions.add(new RuntimePermission("accessDeclaredMembers"));
		permissions.add(new RuntimePermission("shutdownHooks"));
		permissions.add(new RuntimePermission("getenv.*"));
		permissions.add(new PropertyPermission("*", "read, write"));
		permissions.add(new MBeanServerPermission("createMBeanServer"));
		permissions.add(new MBeanPermission("*", "registerMBean"));
		permissions.add(new MBeanTrustPermission("*"));

		augmentedPolicy.add(dfcSource, permissions);
	}

}
