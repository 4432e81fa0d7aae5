/*
 * Writes the migrated class of one code object to the repository. The constructor fixes the class
 * and package names on the code generation context and reads back the qualified name, which is
 * used for primary_class and for the jar entry. create builds a new module object and update
 * reuses the existing one. Both go through setImplementation, which saves the module and then
 * creates its jar or replaces the jar's content. After either call, getJarId reports the jar that
 * was written or found.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.expr.IDfCodeGenContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * Saves the class generated for one code object as a validation module: a dmc_validation_module
 * folder under JAVA_VALIDATION_MODULE_ROOT, named after the class, holding a dmc_jar with the
 * class. A code object with no valid expression gets a module without implementation and no jar.
 */
final class DfValidationModuleMaker implements IDfMigrationConstants
{
    DfValidationModuleMaker(IDfSession session, IDfCodeGenContext context, CodeObjInfo codeObjInfo, byte[] classContent)
    {
        m_session = session;
        m_codeObjInfo = codeObjInfo;
        m_classContent = classContent;
        // The names are set before the qualified name is read, so the qualified name reflects this
        // code object's class and package.
        context.setClassName(codeObjInfo.getClassName());
        context.setPackageName(codeObjInfo.getPackageName());
        m_strQualifiedClassName = context.getQualifiedClassName();
    }

    IDfId create() throws DfException
    {
        IDfSysObject module = (IDfSysObject)m_session.newObject(VALIDATION_MODULE_TYPE);
        module.setObjectName(m_codeObjInfo.getClassName());
        // Records on the module which code object it was made from.
        module.setId("expr_code_object_id", m_codeObjInfo.getCodeObjId());
        module.link(JAVA_VALIDATION_MODULE_ROOT);
        ACLInfo aclInfo = m_codeObjInfo.getACLInfo();
        if (aclInfo != null)
        {
            module.setACLName(aclInfo.getACLName());
            module.setACLDomain(aclInfo.getACLDomain());
            // Without ACL info, none of ACL name, ACL domain or owner is set here.
            module.setString("owner_name", aclInfo.getOwnerName());
        }
        setImplementation(module);
        return module.getObjectId();
    }

    /**
     * Gives the existing module the new class. An enabled implementation is kept unless
     * bReplace is set.
     */
    IDfId update(boolean bReplace) throws DfException
    {
        IDfSysObject module = (IDfSysObject)m_session.getObject(m_codeObjInfo.getExistingModuleId());
        // An enabled module is left untouched unless bReplace is set. Only its jar id is looked
        // up, so getJarId still reports that jar.
        if (!bReplace && module.getBoolean("implementation_enabled"))
        {
            m_jarId = findJar(module.getObjectId());
            return module.getObjectId();
        }
        setImplementation(module);
        return module.getObjectId();
    }

    /**
     * The jar holding the class, or null when the module got none.
     */
    IDfId getJarId()
    {
        return m_jarId;
    }

    private void setImplementation(IDfSysObject module) throws DfException
    {
        // Null class bytes disable the implementation and clear primary_class.
        boolean bHasClass = m_classContent != null;
        module.setBoolean("implementation_enabled", bHasClass);
        module.setString("primary_class", bHasClass ? m_strQualifiedClassName : "");
        // The module is saved with these flags before any jar work, so the flags are stored even
        // when no jar follows.
        module.save();
        if (!bHasClass)
        {
            // m_jarId is not set on this path, so getJarId returns null.
            return;
        }
        IDfSysObject jar = null;
        IDfId jarId = findJar(module.getObjectId());
        if (jarId != null)
        {
            // An existing jar is reused, so its content is replaced instead of a second jar being
            // added.
            jar = (IDfSysObject)m_session.getObject(jarId);
        }
        if (jar == null)
        {
            jar = (IDfSysObject)m_session.newObject(JAR_TYPE);
            jar.setObjectName(m_codeObjInfo.getClassName() + ".jar");
            // The new jar is linked into the folder named after the class under the root, which is
            // where create links the module.
            jar.link(JAVA_VALIDATION_MODULE_ROOT + "/" + m_codeObjInfo.getClassName());
        }
        jar.setContentType("jar");
        jar.setContent(makeJar());
        jar.save();
        m_jarId = jar.getObjectId();
    }

    private IDfId findJar(IDfId moduleId) throws DfException
    {
        // Looks up the module-to-jar dm_relation by parent id and relation name; the relation's
        // child_id is the jar.
        IDfPersistentObject relation = m_session.getObjectByQualification("dm_relation WHERE parent_id = '"
                + moduleId.toString() + "' AND relation_name = '" + MODULE_TO_JAR_REL_NAME + "'");
        return relation == null ? null : relation.getId("child_id");
    }

    private ByteArrayOutputStream makeJar() throws DfException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(m_classContent.length + 512);
        try
        {
            JarOutputStream jar = new JarOutputStream(out);
            // The entry path mirrors the qualified name: com.seldevia.validation.DfValidation_X
            // becomes com/seldevia/validation/DfValidation_X.class, so a class loader reading the
            // jar finds the class by name.
            jar.putNextEntry(new JarEntry(m_strQualifiedClassName.replace('.', '/') + ".class"));
            jar.write(m_classContent);
            jar.closeEntry();
            // Closing the JarOutputStream finishes writing the jar into out; the bytes are
            // complete only after this call.
            jar.close();
        }
        catch (IOException e)
        {
            throw new DfException("Unable to write the jar of " + m_strQualifiedClassName, e);
        }
        return out;
    }

    private final IDfSession m_session;
    private final CodeObjInfo m_codeObjInfo;
    private final byte[] m_classContent;
    private final String m_strQualifiedClassName;
    private IDfId m_jarId;
}
