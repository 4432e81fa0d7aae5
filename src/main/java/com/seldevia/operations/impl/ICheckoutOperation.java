package com.seldevia.operations.impl;

import com.seldevia.operations.IDfCheckoutOperationInternal;
import com.seldevia.operations.outbound.impl.IOutboundOperation;

/**
 * The internal side of the checkout operation.
 */
public interface ICheckoutOperation extends IDfCheckoutOperationInternal, IOutboundOperation
{
}
