/*
 * Asks ComplexMappingDefinitionManager for the mapping definition of an object type and wraps it
 * in a JAXBComplexObjectMappingWrapper, returning null when no definition comes back.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBComplexObjectMappingWrapper;
import com.seldevia.fc.client.search.internal.searchcomplex.IComplexObjectMappingDef;
import com.seldevia.fc.common.DfException;

import java.io.IOException;

@SuppressWarnings("all") public class ComplexObjectMappingFactory {

		    	/**
		    	 * Exceptions from the definition lookup are not caught here and pass straight to
		    	 * the caller.
		    	 */
		    	public static IComplexObjectMappingWrapper createJAXBComplexObjectMappingWrapper(String strObjectTypeName, IDfSessionManager sessionManager, String sourceName) throws DfException, IOException {
		        IComplexObjectMappingDef complexMappingDef = ComplexMappingDefinitionManager.getComplexMappingDefinition(strObjectTypeName, sessionManager, sourceName);
		        if(null!= complexMappingDef) {
		            return new JAXBComplexObjectMappingWrapper(complexMappingDef);
		        }
		        else {
		            // Callers must null-check the wrapper before calling any of its lookups.
		            return null;
		        }
		    }
}
