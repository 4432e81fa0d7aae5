package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/** This interface is used to define search query scope. It specifies the scope in which search is to take place,
*  such as locations in a docbase.
* */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfQueryScope
{
    /**
     * Undefined scope.
     */
    public static final int SCOPE_UNDEFINED = 0;
    /**
     * Scope restricted to a location, e.g. folders in a docbase.
     */
    public static final int SCOPE_LOCATION  = 1;
    /**
     * @return scope type.
     */
    public int getScopeType();
    

}
