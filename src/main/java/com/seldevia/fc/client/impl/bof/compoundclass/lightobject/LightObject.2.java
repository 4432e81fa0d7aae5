package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LightObject extends DfSysObject implements IDfLightObject {

  static final Map<String, IDfAttributeHandler> s_handlerMap;

  // Read-only handlers for attributes that come from the shared parent, keyed by attribute name
  static
  {
    try
    {
      Map<String, IDfAttributeHandler> map = new HashMap<String, IDfAttributeHandler>();
      map.put("r_object_type", new ObjectTypeHandler());
      map.put("i_chronicle_id", new ChronicleIdHandler());
      map.put("r_content_size", new ContentSize32Handler());
      map.put("r_full_content_size", new ContentFullSizeHandler());
      map.put("i_contents_id", new ContentIdHandler());
      // Callers cannot add or replace handlers; any put or remove on s_handlerMap throws
      // UnsupportedOperationException.
      s_handlerMap = Collections.unmodifiableMap(map);
    }
    catch (Throwable undeclared$)
    {
      // A failure while building the handler map ends class initialization here, so LightObject
      // cannot be used.
      throw rethrow$(undeclared$);
    }
  }
}
