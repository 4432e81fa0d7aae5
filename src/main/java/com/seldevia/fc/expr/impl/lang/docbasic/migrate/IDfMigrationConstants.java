/*
 * Holds the codes, type names, repository paths and DQL text used to pick Docbasic validation
 * expressions for migration. A selection query starts from SELECT_CLAUSE, which joins dm_func_expr
 * e to dm_aggr_domain d. A WHERE part is then chosen by scope (all expressions, one type, several
 * types, one expression or several) and by mode (only new, new and failed, new and disabled, or
 * all), and ORDER_BY may follow. Scoped variants are split into pieces that take type names or
 * object ids between them. The mode subqueries test rows of dm_validation_relation and
 * dm_validation_module.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

/**
 * Interface containing the constants used in the validation migration.
 * Codes, type names and DQL fragments for the Docbasic migration. Interface fields are implicitly
 * public static final, and the string ones are built by concatenation when the interface is
 * initialised.
 */
interface IDfMigrationConstants
{
	static final int FUNC_EXPR_CODE = 85;
	static final int CONDITIONAL_EXPR_CODE = 87;
	static final int VALUE_LIST = 91;
	static final int VALUE_QUERY = 92;

    // Language type codes
	static final int LANG_BASIC = 1; 
	static final int LANG_JAVA = 2; 
    // Expression kind codes
	static final int KIND_NORMAL = 1; 
	static final int KIND_USER_ROUTINE = 2; 
    // Return types of expressions
	static final int TYPE_BOOLEAN = 0; 
    // Code pages for expr source code
	static final int BASIC_SOURCE_PAGE = 0;
	static final int BASIC_CODE_PAGE = 1;
	static final int JAVA_CODE_PAGE = 2;

    // Type names
	static final String VALIDATION_MODULE_TYPE = "dmc_validation_module";
	static final String VALIDATION_RELATION_TYPE = "dmc_validation_relation";
    // Relationship between the validation module and the expression its built from
	static final String EXPR_TO_VAL_MODULE_REL_NAME = "dmc_expr_to_module";
    // Relationship between the jar file and the module its built from
	static final String MODULE_TO_JAR_REL_NAME = "dmc_module_to_jar";
	static final String MODULE_TYPE = "dmc_module";
	static final String JAR_TYPE = "dmc_jar";
    // Folder holding the Java validation modules
	static final String JAVA_VALIDATION_MODULE_ROOT = "/System/Modules/Validation/Java";
    // Name and path of the Java/Docbasic sync object
	static final String VALIDATION_SYNC_OBJECT_NAME = "dmc_JavaDocbasicSyncObject";
	/**
	 * Writes out JAVA_VALIDATION_MODULE_ROOT, a slash and VALIDATION_SYNC_OBJECT_NAME as one
	 * literal, so a change to either of those must be repeated here.
	 */
	static final String VALIDATION_SYNC_OBJECT_PATH = "/System/Modules/Validation/Java/dmc_JavaDocbasicSyncObject";

    // Fragments of queries used repeatedly
	static final String SELECT_CLAUSE = "SELECT e.r_object_id AS \"r_object_id\", " +
										"e.parent_id AS \"parent_id\", " +
										"e.routine_id AS \"routine_id\", " +
										"e.routine_name AS \"routine_name\", " +
										"e.expression_type AS \"expression_type\", " +
										"e.expression_lang AS \"expression_lang\", " +
										"e.expression_kind AS \"expression_kind\", " +
										"d.type_name AS \"type_name\" FROM dm_func_expr e, dm_aggr_domain d";
	/**
	 * Joins each expression to its domain row; every WHERE part starts with it, and its leading
	 * spaces keep it apart from the FROM list of SELECT_CLAUSE.
	 */
	static final String BASE_WHERE_1 = "  WHERE e.parent_id = d.r_object_id";
	/**
	 * With the current codes this reads " AND e.expression_lang = 1 AND e.expression_type = 0 AND
	 * e.expression_kind = '1'", limiting rows to normal Basic expressions that return boolean; the
	 * kind is compared as a quoted string, the other two as bare numbers.
	 */
	static final String BASE_WHERE_2 = " AND e.expression_lang = " + LANG_BASIC +
	" AND e.expression_type = " + TYPE_BOOLEAN + 
	" AND e.expression_kind = '" + KIND_NORMAL + "'";

	/**
	 * Sorts by domain and then by object id, so the expressions of one parent arrive together and
	 * in a stable order.
	 */
	static final String ORDER_BY = " ORDER BY e.parent_id ASC, e.r_object_id ASC";
	static final String ALL_BASE_WHERE = BASE_WHERE_1 + BASE_WHERE_2;
	/**
	 * Drops any expression that any relation row names as parent_id, whatever the state of that
	 * relation or its module.
	 */
	static final String SELECT_ONLY_NEW_EXPRS_WHERE =
		BASE_WHERE_1 + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT parent_id " +
		"FROM " + VALIDATION_RELATION_TYPE + ")"; 

	/**
	 * Leaves out only expressions that some relation marks as implemented while that relation's
	 * module is enabled; the subquery joins r to m through the relation's child_id.
	 */
	static final String SELECT_NEW_AND_FAILED_EXPRS_WHERE =
		BASE_WHERE_1 + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id " +
		"FROM " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m " +
		"WHERE r.child_id = m.r_object_id AND r.has_implementation = 1 AND m.implementation_enabled = 1)";

	/**
	 * Keeps expressions with no relation, or whose relation has expr_enabled other than 1, or
	 * whose module is not implementation-enabled.
	 */
	static final String SELECT_NEW_AND_DISABLED_EXPRS_WHERE =
		BASE_WHERE_1 + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id " +
		"FROM " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE +
		" m WHERE r.child_id = m.r_object_id AND r.expr_enabled = 1 AND m.implementation_enabled = 1)";

	/**
	 * Same text as ALL_BASE_WHERE.
	 */
	static final String SELECT_ALL_EXPRS_WHERE = BASE_WHERE_1 + BASE_WHERE_2;

	/**
	 * The caller's type name goes right after this opening quote, and the next fragment begins
	 * with the closing quote.
	 */
	static final String SINGLE_TYPE_BASE_WHERE =  
		BASE_WHERE_1 + " AND d.type_name = '";

	/**
	 * Joined as SINGLE_TYPE_BASE_WHERE + type + this + type +
	 * SINGLE_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_3; for a type abc this gives d.type_name = 'abc'
	 * both outside and inside the subquery. The subquery reuses the aliases e and d for its own
	 * join, so a row is excluded only by relations whose expression has that same type.
	 */
	static final String SINGLE_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_2 =  
		"'" + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " +
		VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND " +
		"r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '";

	/**
	 * Closes the second type literal and then the NOT IN subquery.
	 */
	static final String SINGLE_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_3 = "')" ;


	static final String SINGLE_TYPE_SELECT_NEW_AND_FAILED_WHERE_2 =  
		"'" + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + 
		VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND "+ 
		"r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '";

	/**
	 * Closes the type literal, then narrows the exclusion to implemented relations with an enabled
	 * module before closing the subquery.
	 */
	static final String SINGLE_TYPE_SELECT_NEW_AND_FAILED_WHERE_3 = "' AND r.has_implementation = 1 AND " +
	                                                                "m.implementation_enabled = 1)";

	static final String SINGLE_TYPE_SELECT_NEW_AND_DISABLED_WHERE_2 =  
		"'" + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " +
		VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND "+ 
		"r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '";

	/**
	 * Mirrors the failed variant but tests expr_enabled instead of has_implementation.
	 */
	static final String SINGLE_TYPE_SELECT_NEW_AND_DISABLED_WHERE_3 = "' AND r.expr_enabled = 1 AND " +
	                                                                   "m.implementation_enabled = 1)";

	/**
	 * In the all mode the type literal is closed and only the base filters follow, with no
	 * subquery.
	 */
	static final String SINGLE_TYPE_SELECT_ALL_WHERE_2 = "'" + BASE_WHERE_2;

	/**
	 * The type names go between the parentheses, each quoted and comma-separated, for example 'a',
	 * 'b'.
	 */
	static final String MULTI_TYPE_BASE_WHERE =  
		BASE_WHERE_1 + " AND d.type_name IN ( ";

	/**
	 * Joined as MULTI_TYPE_BASE_WHERE + list + this + list +
	 * MULTI_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_3, whose two parentheses close the inner IN and then
	 * the subquery.
	 */
	static final String MULTI_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_2 =  
		" )" + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " +
		VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND " +
		"r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ";

	static final String MULTI_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_3 = " ) )";

	static final String MULTI_TYPE_SELECT_NEW_AND_FAILED_WHERE_2 =  
		")" + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + 
		VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND "+ 
		"r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ";

	static final String MULTI_TYPE_SELECT_NEW_AND_FAILED_WHERE_3 = " ) AND r.has_implementation = 1 AND " +
                                                                   "m.implementation_enabled = 1)";

	static final String MULTI_TYPE_SELECT_NEW_AND_DISABLED_WHERE_2 =  
		")" + BASE_WHERE_2 + " AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " +
		VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND "+ 
		"r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ";

	static final String MULTI_TYPE_SELECT_NEW_AND_DISABLED_WHERE_3 = " ) AND r.expr_enabled = 1 AND " +
                                                                     "m.implementation_enabled = 1)";

	static final String MULTI_TYPE_SELECT_ALL_EXPRS_WHERE_2 =  
		" )" + BASE_WHERE_2;

	/**
	 * Takes one object id and is completed by SINGLE_EXPR_WHERE_2; the expression-scoped parts
	 * have no mode subquery.
	 */
	static final String SINGLE_EXPR_BASE_WHERE =  
		BASE_WHERE_1 + " AND e.r_object_id = '";

	static final String SINGLE_EXPR_WHERE_2 =  
		"'" + BASE_WHERE_2;

	/**
	 * Takes a comma-separated list of quoted object ids and is closed by MULTI_EXPR_WHERE_2.
	 */
	static final String MULTI_EXPR_BASE_WHERE =  
		BASE_WHERE_1 + " AND e.r_object_id IN ( ";

	static final String MULTI_EXPR_WHERE_2 =  
		" )" + BASE_WHERE_2;

	/**
	 * Reads every module row together with the expression id stored on it, across the whole
	 * repository.
	 */
	static final String GET_EXISTING_VAL_MODULES_QUERY   = "SELECT r_object_id, expr_code_object_id FROM " + VALIDATION_MODULE_TYPE;
	static final String GET_EXISTING_VAL_RELS_QUERY      = "SELECT r_object_id, parent_id FROM " + VALIDATION_RELATION_TYPE;
	/**
	 * The caller appends an expression id and a closing quote.
	 */
	static final String GET_EXISTING_VAL_MODULES_QUERY_BEGIN = "SELECT r_object_id, expr_code_object_id FROM " + VALIDATION_MODULE_TYPE + " WHERE expr_code_object_id = '";
	/**
	 * Filters on child_id, the module side of a relation as the subqueries above join it, so the
	 * id appended here is a module id.
	 */
	static final String GET_EXISTING_VAL_RELS_QUERY_BEGIN    = "SELECT r_object_id, parent_id FROM " + VALIDATION_RELATION_TYPE + " WHERE child_id = '";

	/**
	 * Completed with an object id and then GET_EXPR_TEXT_AND_TYPES_QRY_END, which closes the
	 * literal and orders by r_object_id.
	 */
	static final String GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN = "SELECT r_object_id, expression_text, type_name from dm_func_expr where r_object_id = '";
	static final String GET_EXPR_TEXT_AND_TYPES_QRY_END = "' ORDER BY r_object_id";
	/**
	 * Computed once when the interface is initialised; it is the offset where an id appended to
	 * the prefix begins.
	 */
	static final int    GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN_LEN = GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN.length();
}
