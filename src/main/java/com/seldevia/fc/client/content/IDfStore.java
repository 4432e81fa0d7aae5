package com.seldevia.fc.client.content;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * <p>
 * Base representation of a store. A store represents the manner in which
 * documents are stored on the content servers managed by a repository. See
 * {@link IDfFileStore} and {@link IDfBlobStore}.
 *
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfStore extends IDfPersistentObject {
    /**
     * Gets a value for the name attribute.
     *
     * @return the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    String getName() throws DfException;

    /**
     * Sets a value for the name attribute.
     *
     * @param val the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setName(String val) throws DfException;

    /**
     * Gets a value for the store_type attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getStoreType() throws DfException;

    /**
     * Sets a value for the store_type attribute.
     *
     * @param val the value as an int.
     * @throws DfException is thrown if the object is not a heterogeneous,
     *             modifiable CLOB or BLOB store.
     */
    void setStoreType(int val) throws DfException;

    /**
     * Gets a value for the capacity attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getCapacity() throws DfException;

    /**
     * Sets a value for the capacity attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setCapacity(int val) throws DfException;

    /**
     * Gets a value for the current_use attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getCurrentUse() throws DfException;

    /**
     * Sets a value for the current_use attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setCurrentUse(int val) throws DfException;

    /**
     * Gets the number of values in the components repeating attribute.
     *
     * @return the number of values
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getComponentCount() throws DfException;

    /**
     * Gets a value from the components repeating attribute.
     *
     * @param index the position of the value to get.
     * @return a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    String getComponent(int index) throws DfException;

    /**
     * Sets a value in the components repeating attribute.
     *
     * @param index the position of the value in the array.
     * @param val the value to set.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setComponent(int index, String val) throws DfException;

    /**
     * Gets the number of values in the component_ids repeating attribute.
     *
     * @return the number of values
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getComponentIdCount() throws DfException;

    /**
     * Gets a value from the component_ids repeating attribute.
     *
     * @param index the position of the value to get.
     * @return an IDfId.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    IDfId getComponentId(int index) throws DfException;

    /**
     * Gets a value for the status attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getStatus() throws DfException;

    /**
     * Gets a value for the get_method attribute.
     *
     * @return the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    String getGetMethod() throws DfException;

    /**
     * Sets a value for the get_method attribute. See the reference manuals for
     * details on the values allowed as a get method.
     *
     * @param val the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setGetMethod(String val) throws DfException;

    /**
     * Gets a value for the offline_get_method attribute.
     *
     * @return the value as a boolean.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    boolean getOfflineGetMethod() throws DfException;

    /**
     * Sets a value for the offline_get_method attribute.
     *
     * @param val the value as a boolean.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setOfflineGetMethod(boolean val) throws DfException;

    /**
     * Gets a value for the use_mask_after attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getUseMaskAfter() throws DfException;

    /**
     * Gets a value for the require_ticket attribute.
     *
     * @return the value as a boolean.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    boolean getRequireTicket() throws DfException;

    /**
     * Sets a value for the require_ticket attribute.
     *
     * @param val the value as a boolean.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setRequireTicket(boolean val) throws DfException;

    /**
     * Gets a value for the media_type attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getMediaType() throws DfException;

    /**
     * Sets a value for the media_type attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setMediaType(int val) throws DfException;

    /**
     * Gets a value for the base_url attribute.
     *
     * @return the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    String getBaseUrl() throws DfException;

    /**
     * Sets a value for the base_url attribute.
     *
     * @param val the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setBaseUrl(String val) throws DfException;

    /**
     * Gets a value for the crypto_mode attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getCryptoMode() throws DfException;

    /**
     * Sets a value for the crypto_mode attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setCryptoMode(int val) throws DfException;

    /**
     * Gets a value for the crypto_key attribute.
     *
     * @return the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    String getCryptoKey() throws DfException;

    /**
     * Sets a value for the crypto_key attribute.
     *
     * @param val the value as a String.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setCryptoKey(String val) throws DfException;

    /**
     * Gets a value for the digital_shredding attribute.
     *
     * @return the value as a boolean.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    boolean getDigitalShredding() throws DfException;

    /**
     * Sets a value for the digital_shredding attribute.
     *
     * @param val the value as a boolean.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setDigitalShredding(boolean val) throws DfException;

    /**
     * Gets a value for the compression_mode attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getCompressionMode() throws DfException;

    /**
     * Sets a value for the compression_mode attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setCompressionMode(int val) throws DfException;

    /**
     * Gets a value for the content_dupl_pref attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getContentDuplPref() throws DfException;

    /**
     * Sets a value for the content_dupl_pref attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setContentDuplPref(int val) throws DfException;

    /**
     * Gets a value for the content_hash_mode attribute.
     *
     * @return the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to get a value for a data dictionary READONLY
     *             attribute of a registered table.</li>
     *             <li>The object is a temporary object.</li>
     *             <li>The object reference is invalid.</li>
     *             </ul>
     */
    int getContentHashMode() throws DfException;

    /**
     * Sets a value for the content_hash_mode attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setContentHashMode(int val) throws DfException;

    /**
     * Sets a value for the status attribute.
     *
     * @param val the value as an int.
     * @throws DfException if one of the following errors occurs:
     *             <ul>
     *             <li>You do not have supervisor privileges.</li>
     *             <li>You attempt to set a value for a data dictionary READONLY
     *             attribute of a registered table when the server configuration
     *             is left at the factory settings (the value of
     *             dm_server_config.read_client_only is T).</li>
     *             <li>An attempt to perform a fetch to update the object's map
     *             fails.</li>
     *             </ul>
     */
    void setStatus(int val) throws DfException;
}
