package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.net.URL;

/**
 * This interface defines methods used by the search executors and processors. It represents
 * a source of data for search, with its type, name, description and capabilities.
 * 
 *
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchSource
{
    /**
     * This constant defines an undefined data source type.
     */
    public static final int SRC_TYPE_UNDEFINED = 0;

    /**
     * This constant defines a type of Docbase data source containment.
     */
    public static final int SRC_TYPE_DOCBASE = 1;

    /**
     * This constant defines an external data source type.
     */
    public static final int SRC_TYPE_EXTERNAL = 100;

    /**
     * This constant defines the default type of data source.
     */
    public static final int SRC_TYPE_DEFAULT = SRC_TYPE_DOCBASE;

    /**
     * This constant defines a search capability identifier.
     */
    public static final String CAP_LOGICAL_OR_EXPR_SET = "logical_or_expr_set_support";
    /**
     * Capability keys are plain strings passed to hasCapability. A key only matches when the exact
     * same text is used, so changing a value here breaks the lookup for any caller or source still
     * using the old text.
     */
    public static final String CAP_HIDDEN_OBJ = "hidden_obj_support";
    public static final String CAP_ALL_VERSIONS = "all_versions_support";
    public static final String CAP_DUPLICATE_REMOVAL = "duplicate_removal_support";

    /**
     * This constant defines a search capability identifier.
     */
    public static final String CAP_FTDQL = "ftdql_support";

    /**
     * This is a separate key from CAP_FTDQL, and each is asked for with its own hasCapability
     * call.
     */
    public static final String CAP_TRY_FTDQL_FIRST = "try_ftdql_first_support";

    /**
     * This constant defines a search capability identifier.
     */
    public static final String CAP_LOGIN = "login_support";

    /**
     * This constant defines a search capability identifier.
     */
    public static final String CAP_USER_LOGIN = "user_login_support";

    /**
     * This constant defines a search capability identifier.
     */
    public static final String CAP_DEFAULT_LOGIN = "default_login_support";

    /**
     * @return source type used for data containment (SRC_TYPE_DOCBASE etc.).
     */
    public int getType();

    /**
     * @return data source name.
     */
    public String getName();

    /**
     * @return data source description, for user interaction.
     */
    public String getDescription();

    /**
     * @return data source url, if applicable.
     */
    public URL getHomeURL();

    /**
     * @return true if data source supports specified capability, as defined the CAP_xxx flags.
     */
    public boolean hasCapability(String capability);

}
