package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

/**
 * Codes, type names and DQL fragments for the Docbasic migration. Interface fields are implicitly
 * public static final, and the string ones are built by concatenation when the interface is
 * initialised.
 */
interface IDfMigrationConstants 
{
	static final int FUNC_EXPR_CODE     = 85;
	static final int CONDITIONAL_EXPR_CODE = 87;
	static final int VALUE_LIST         = 91;
	static final int VALUE_QUERY        = 92;
    // Language type codes
	static final int LANG_BASIC    = 1;
	static final int LANG_JAVA     = 2;
    // Expression kind codes
	static final int KIND_NORMAL       = 1;
	static final int KIND_USER_ROUTINE = 2;
    // Return types of expressions
	static final int TYPE_BOOLEAN      = 0;
    // Code pages for expr source code
	static final int BASIC_SOURCE_PAGE = 0;
	static final int BASIC_CODE_PAGE   = 1;
	static final int JAVA_CODE_PAGE    = 2;
    // Type names
	static final String VALIDATION_MODULE_TYPE   = "dmc_validation_module";
	static final String VALIDATION_RELATION_TYPE = "dmc_validation_relation";
    // Relationship between the validation module and the expression its built from
	static final String EXPR_TO_VAL_MODULE_REL_NAME = "dmc_expr_to_module";
    // Relationship between the jar file and the module its built from
	static final String MODULE_TO_JAR_REL_NAME = "dmc_module_to_jar";
	static final String MODULE_TYPE = "dmc_module";
	static final String JAR_TYPE    = "dmc_jar";
    // Folder holding the Java validation modules
	static final String JAVA_VALIDATION_MODULE_ROOT = "/System/Modules/Validation/Java";
    // Name and path of the Java/Docbasic sync object
	static final String VALIDATION_SYNC_OBJECT_NAME = "dmc_JavaDocbasicSyncObject";
    /**
     * Expands to "/System/Modules/Validation/Java/dmc_JavaDocbasicSyncObject".
     */
    static final String VALIDATION_SYNC_OBJECT_PATH = JAVA_VALIDATION_MODULE_ROOT + "/"
														 + VALIDATION_SYNC_OBJECT_NAME;
    // Fragments of queries used repeatedly
	static final String SELECT_CLAUSE = "SELECT e.r_object_id AS \"r_object_id\", e.parent_id AS \"parent_id\", e.routine_id AS \"routine_id\", e.routine_name AS \"routine_name\", e.expression_type AS \"expression_type\", e.expression_lang AS \"expression_lang\", e.expression_kind AS \"expression_kind\", d.type_name AS \"type_name\" FROM dm_func_expr e, dm_aggr_domain d";
	static final String BASE_WHERE_1 = "  WHERE e.parent_id = d.r_object_id";
	/**
	 * Expands to " AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind =
	 * '1'". Kind is compared as a quoted string while language and type are bare numbers; keep
	 * that quoting if these codes change.
	 */
	static final String BASE_WHERE_2 = " AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "'";
	/**
	 * Appended last, after any WHERE fragment, so rows for the same parent_id come out together.
	 */
	static final String ORDER_BY = " ORDER BY e.parent_id ASC, e.r_object_id ASC";
    static final String ALL_BASE_WHERE = BASE_WHERE_1 + BASE_WHERE_2;
    /**
     * An expression counts as new when no validation relation names it as parent.
     */
    static final String SELECT_ONLY_NEW_EXPRS_WHERE = ALL_BASE_WHERE + " AND e.r_object_id NOT IN (SELECT parent_id FROM " + VALIDATION_RELATION_TYPE + ")";
    static final String SELECT_NEW_AND_FAILED_EXPRS_WHERE = ALL_BASE_WHERE + " AND e.r_object_id NOT IN (SELECT r.parent_id FROM " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m WHERE r.has_implementation = 1 AND m.implementation_enabled = 1)";
	static final String SELECT_NEW_AND_DISABLED_EXPRS_WHERE = ALL_BASE_WHERE + " AND e.r_object_id NOT IN (SELECT r.parent_id FROM " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m WHERE r.expr_enabled = 1 AND m.implementation_enabled = 1)";
	static final String SELECT_ALL_EXPRS_WHERE = ALL_BASE_WHERE;
    /**
     * Single-type queries are assembled as BASE_WHERE + name + _2 + name + _3, with the same type
     * name inserted twice, e.g. "my_type". The single quotes around it are written here, so the
     * name is passed bare.
     */
    static final String SINGLE_TYPE_BASE_WHERE = "  WHERE e.parent_id = d.r_object_id AND d.type_name = '";
    static final String SINGLE_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_2 = "' AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "' AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '";
	static final String SINGLE_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_3 = "')";
	static final String SINGLE_TYPE_SELECT_NEW_AND_FAILED_WHERE_2 = "' AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "' AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '";
	static final String SINGLE_TYPE_SELECT_NEW_AND_FAILED_WHERE_3 = "' AND r.has_implementation = 1 AND m.implementation_enabled = 1)";
	static final String SINGLE_TYPE_SELECT_NEW_AND_DISABLED_WHERE_2 = "' AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "' AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '";
	static final String SINGLE_TYPE_SELECT_NEW_AND_DISABLED_WHERE_3 = "' AND r.expr_enabled = 1 AND m.implementation_enabled = 1)";
	/**
	 * Takes one insertion only; the all-expressions variant has no subquery and so no _3 part.
	 */
	static final String SINGLE_TYPE_SELECT_ALL_WHERE_2 = "' AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "'";
	/**
	 * Multi-type fragments wrap a caller-built list inside IN ( ... ), so the names arrive quoted
	 * and comma-separated, e.g. "'a_type','b_type'". The list appears twice, and _3 closes both
	 * the IN and the subquery.
	 */
	static final String MULTI_TYPE_BASE_WHERE = "  WHERE e.parent_id = d.r_object_id AND d.type_name IN ( ";
	static final String MULTI_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_2 = " ) AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "' AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ";
	static final String MULTI_TYPE_SELECT_ONLY_NEW_EXPRS_WHERE_3 = " ) )";
	static final String MULTI_TYPE_SELECT_NEW_AND_FAILED_WHERE_2 = ") AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "' AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ";
	static final String MULTI_TYPE_SELECT_NEW_AND_FAILED_WHERE_3 = " ) AND r.has_implementation = 1 AND m.implementation_enabled = 1)";
	static final String MULTI_TYPE_SELECT_NEW_AND_DISABLED_WHERE_2 = ") AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "' AND e.r_object_id NOT IN (SELECT r.parent_id from " + VALIDATION_RELATION_TYPE + " r, " + VALIDATION_MODULE_TYPE + " m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ";
	static final String MULTI_TYPE_SELECT_NEW_AND_DISABLED_WHERE_3 = " ) AND r.expr_enabled = 1 AND m.implementation_enabled = 1)";
	static final String MULTI_TYPE_SELECT_ALL_EXPRS_WHERE_2 = " ) AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "'";
	/**
	 * The object id goes between the quotes; SINGLE_EXPR_WHERE_2 supplies the closing quote.
	 */
	static final String SINGLE_EXPR_BASE_WHERE = "  WHERE e.parent_id = d.r_object_id AND e.r_object_id = '";
	static final String SINGLE_EXPR_WHERE_2 = "' AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "'";
	/**
	 * Ids are inserted quoted and comma-separated, as with the multi-type lists.
	 */
	static final String MULTI_EXPR_BASE_WHERE = "  WHERE e.parent_id = d.r_object_id AND e.r_object_id IN ( ";
	static final String MULTI_EXPR_WHERE_2 = " ) AND e.expression_lang = " + LANG_BASIC + " AND e.expression_type = " + TYPE_BOOLEAN + " AND e.expression_kind = '" + KIND_NORMAL + "'";
	/**
	 * With no WHERE these return every module or relation. The _BEGIN variants end inside an open
	 * quote and need an id plus a closing "'" appended.
	 */
	static final String GET_EXISTING_VAL_MODULES_QUERY = "SELECT r_object_id, expr_code_object_id FROM " + VALIDATION_MODULE_TYPE;
	static final String GET_EXISTING_VAL_RELS_QUERY = "SELECT r_object_id, parent_id FROM " + VALIDATION_RELATION_TYPE;
	static final String GET_EXISTING_VAL_MODULES_QUERY_BEGIN = "SELECT r_object_id, expr_code_object_id FROM " + VALIDATION_MODULE_TYPE + " WHERE expr_code_object_id = '";
	static final String GET_EXISTING_VAL_RELS_QUERY_BEGIN = "SELECT r_object_id, parent_id FROM " + VALIDATION_RELATION_TYPE + " WHERE child_id = '";
	static final String GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN = "SELECT r_object_id, expression_text, type_name from dm_func_expr where r_object_id = '";
	static final String GET_EXPR_TEXT_AND_TYPES_QRY_END = "' ORDER BY r_object_id";
	/**
	 * Length of the fixed prefix, which is the offset where the appended object id starts in a
	 * built query. It is computed from the string, so it follows any edit to the prefix.
	 */
	static final int GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN_LEN = GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN.length();
}
