/**
 * Sets the default XML namespace JAXB applies to this package's bound types.
 */
@XmlSchema(namespace = "http://www.seldevia.com")
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import javax.xml.bind.annotation.XmlSchema;
