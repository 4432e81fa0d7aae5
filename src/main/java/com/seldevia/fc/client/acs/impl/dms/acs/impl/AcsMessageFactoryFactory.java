/*
 * Keeps one shared message factory behind synchronized static accessors, starting with an
 * AcsMessageFactory. Calling set installs a replacement and logs it; calling restore logs and
 * installs a new AcsMessageFactory rather than the earlier one.
 */
package com.seldevia.fc.client.acs.impl.dms.acs.impl;

import com.seldevia.fc.client.acs.impl.DfAcsLogger;
import com.seldevia.fc.client.acs.impl.dms.acs.IAcsMessageFactory;

public class AcsMessageFactoryFactory
{
  private static IAcsMessageFactory s_instance = new AcsMessageFactory();

  public static synchronized IAcsMessageFactory getInstance()
  {
    return s_instance;
  }

  public static synchronized void set(IAcsMessageFactory factory) {
    // Calling toString before the assignment means a null factory throws NullPointerException and
    // leaves the current instance in place.
    DfAcsLogger.info("DFC_ACS_DMS_MESSAGE_FACTORY_REPLACED", new String[] { factory.toString() });
    s_instance = factory;
  }

  public static synchronized void restore() {
    DfAcsLogger.info("DFC_ACS_DMS_MESSAGE_FACTORY_RESTORED", null);
    s_instance = new AcsMessageFactory();
  }

  private AcsMessageFactoryFactory()
  {
  }
}
