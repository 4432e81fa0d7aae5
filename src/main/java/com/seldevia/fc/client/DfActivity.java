package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfActivity extends DfSysObject implements IDfActivity
{
	private static final String EXCEPTIONAL = "EXCEPTIONAL";
	/**
	 * The string values, not the constant names, are what get matched; a changed spelling names a
	 * different attribute.
	 */
	private static final String R_CONDITION_NAME = "r_condition_name";
	private static final String R_CONDITION_PORT = "r_condition_port";
	private static final String R_PREDICATE_ID = "r_predicate_id";
	/**
	 * Type names are spelled exactly as given here; any other spelling refers to a different type.
	 */
	private static final String COMPOSITE_PREDICATE_DOCBASE_TYPE = "dmc_composite_predicate";
	private static final String TRANSITION_CONDITION_DOCBASE_TYPE = "dmc_transition_condition";
	private static final int PACKAGE_FLAG_DEFAULT = 1;
	private static final String STRING_NO_VALUE = "";
	private static final String R_PERFORMER_CONDITION_NAME = "r_performer_cond_name";
	private static final String R_PERFORMER_CONDITION_USER = "r_performer_cond_user";
	private static final String R_PERFORMER_CONDITION_ID = "r_performer_cond_id";
	private static final String R_PORT_NAME = "r_port_name";
	private static final String R_PORT_TYPE = "r_port_type";
	private static final String R_PACKAGE_NAME = "r_package_name";
	private static final String R_PACKAGE_TYPE = "r_package_type";
	private static final String R_PACKAGE_OPRTN = "r_package_oprtn";
	private static final String R_PACKAGE_ID = "r_package_id";
	private static final String R_PACKAGE_LABEL = "r_package_label";
	private static final String R_PACKAGE_FLAG = "r_package_flag";
	private static final String R_PACKAGE_REPORT_FLAG = "r_package_report_flag";
	private static final String FORM_ID = "form_id";
	private static final String EXEC_RETRY_MAX = "exec_retry_max";
	private static final String EXEC_RETRY_INTERVAL = "exec_retry_interval";
	private static final String EXEC_SUBTYPE = "exec_subtype";
	/**
	 * These public constants can be referenced outside this class, so renaming them or changing
	 * their values affects any code that uses them.
	 */
	public static final String _extRouteCaseId = "ExtRouteCaseId";
	public static final String _extRouteCondition = "ExtRouteCondition";
	public static final String _extRouteChanged = "ExtRouteChanged";
	/**
	 * Holds the same text as EXCEPTIONAL above, so changing one without the other lets the two
	 * diverge.
	 */
	private static final String _exceptionalRoute = "EXCEPTIONAL";
	public static final String _extPerformerConditionName = "ExtPerformerConditionName";
	public static final String _extPerformerCondition = "ExtPerformerCondition";
	public static final String _extPerformerConditionChanged = "ExtPerformerConditionChanged";
}
