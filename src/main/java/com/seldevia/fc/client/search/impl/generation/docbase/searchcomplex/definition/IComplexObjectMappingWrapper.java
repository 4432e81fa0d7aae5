/*
 * Declares lookups by name over one mapping definition, covering search interfaces, aliases and
 * Documentum types.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition;

import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.Alias;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.DocumentumType;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.ISearchInterface;

/**
 * Read access to a complex object mapping definition.
 */
public interface IComplexObjectMappingWrapper {

    ISearchInterface getSearchInterface(String strSearchInterfaceName);

    /**
     * The alias is resolved within the named search interface, so both names are needed.
     */
    Alias getAlias(String strSearchInterfaceName, String strAliasName);
    
    /**
     * Unlike aliases, types are looked up by name alone, without a search interface.
     */
    DocumentumType getDocumentumType(String typeName);
    
}
