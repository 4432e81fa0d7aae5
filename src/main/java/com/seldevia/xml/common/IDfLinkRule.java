package com.seldevia.xml.common;

/**
 * A rule that makes the selected elements links to other objects.
 */
public interface IDfLinkRule extends IDfMapRule
{
    public String getRelationName();

    public String getVersionLabel();

    public boolean isPermanentLink();

    public boolean isPeerLink();

    /**
     * True when the link target is an unparsed XML entity declared with NDATA.
     */
    public boolean isNDATAEntity();

    public String getLinkTargetURI();

    public String getLinkTargetName();
}
