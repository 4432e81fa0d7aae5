package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import java.io.InputStream;

/**
 * Content associated with a result entry in a search result's set. This interface abstracts the contents from the search engine.
 *
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultContent {

    /**
     *
     * @return mime type, if any.
     * @throws DfException
     */
    String getType() throws DfException;

    /**
     * @return length of the content (number of bytes) or -1 if content is not available.
     * @throws DfException
     */
    int getSize() throws DfException;

    /**
     * @return a stream to read the content.
     */
    InputStream getInputStream() throws DfException;


    /**
     * Should release the backend resources - for e.g. - session.
     */
    void release();

}
