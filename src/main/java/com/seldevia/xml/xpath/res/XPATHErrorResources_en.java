package com.seldevia.xml.xpath.res;

/** Error resources for {@literal "English"}. */
public class XPATHErrorResources_en extends XPATHErrorResources
{
  /**
   * Delegates wholly to the parent; this class adds no entries itself.
   */
  public XPATHErrorResources_en()
  {
    super();
  }
}
