package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

/**
 * The ACL and owner of an expression code object, given on to the validation module made from it.
 */
final class ACLInfo
{
    /**
     * DfValidationModuleMaker applies these only when the whole ACLInfo is present.
     */
    ACLInfo(String aclName, String aclDomain, String ownerName)
    {
        m_aclName = aclName;
        m_aclDomain = aclDomain;
        m_ownerName = ownerName;
    }

    String getACLName()
    {
        return m_aclName;
    }

    String getACLDomain()
    {
        return m_aclDomain;
    }

    String getOwnerName()
    {
        return m_ownerName;
    }

    private final String m_aclName;
    private final String m_aclDomain;
    private final String m_ownerName;
}
