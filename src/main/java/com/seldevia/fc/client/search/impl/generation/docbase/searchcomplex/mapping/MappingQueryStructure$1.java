/*
 * Declares an empty package-private class with no members.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

class MappingQueryStructure$1 {
}
