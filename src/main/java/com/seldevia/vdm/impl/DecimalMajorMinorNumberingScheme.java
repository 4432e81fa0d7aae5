package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfVDMNumberingScheme;

/**
 * The default numbering scheme of virtual documents: decimal outline numbers, the parent's number
 * first and then the node's place among its siblings, such as 1.2.3 (see VDMNumbering).
 */
public class DecimalMajorMinorNumberingScheme implements IDfVDMNumberingScheme
{
}
