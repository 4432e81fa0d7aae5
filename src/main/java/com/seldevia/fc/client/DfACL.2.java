package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;

import java.util.HashMap;
import java.util.Map;

@ReplicaClassInfo(allowForwarding=false)
@IntrinsicObject
public class DfACL extends DfPersistentObject
  implements IDfACL
{
  // Attribute handlers keyed by attribute name
  private static Map<String, IDfAttributeHandler> s_handlerMap;

  static
  {
    // Filled only here, once at class load; a repeated key would replace the earlier handler.
    s_handlerMap = new HashMap<>();
    s_handlerMap.put("_permit", new PermitHandler(null));
    s_handlerMap.put("_xpermit", new XPermitHandler(null));
    s_handlerMap.put("_xpermit_names", new XPermitNamesHandler(null));
    s_handlerMap.put("_xpermit_list", new XPermitListHandler(null));
    s_handlerMap.put("_accessor_name", new AccessorNameHandler(null));
    s_handlerMap.put("_accessor_permit", new AccessorPermitHandler(null));
    s_handlerMap.put("_accessor_xpermit", new AccessorXPermitHandler(null));
    s_handlerMap.put("_accessor_xpermit_names", new AccessorXPermitNamesHandler(null));
    s_handlerMap.put("_accessor_app_permit", new AccessorApplicationPermitHandler(null));
    // Each AllowHandler gets the attribute name minus its "_allow_" prefix, e.g.
    // "_allow_change_owner" becomes "change_owner".
    s_handlerMap.put("_allow_change_location", new AllowHandler("change_location"));
    s_handlerMap.put("_allow_change_permit", new AllowHandler("change_permit"));
    s_handlerMap.put("_allow_change_state", new AllowHandler("change_state"));
    s_handlerMap.put("_allow_execute_proc", new AllowHandler("execute_proc"));
    s_handlerMap.put("_allow_change_owner", new AllowHandler("change_owner"));
    s_handlerMap.put("_allow_delete_object", new AllowHandler("delete_object"));
    // Defaults are passed as strings, here the empty string.
    s_handlerMap.put("r_application_permit", new DefaultMissingAccessorAttributeHandler(""));
    // Integer.toString(0) yields "0", the same default string passed for r_accessor_xpermit.
    s_handlerMap.put("r_permit_type", new DefaultMissingAccessorAttributeHandler(Integer.toString(0)));
    s_handlerMap.put("r_accessor_xpermit", new DefaultMissingAccessorAttributeHandler("0"));
  }
}
