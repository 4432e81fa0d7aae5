/*
 * Declares an audit-trail persistent object that can verify its audit entry and return its
 * signature data as a string.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfAuditTrail extends IDfPersistentObject {
	public boolean verifyAudit() throws DfException;

	public String getSignData() throws DfException;
}
