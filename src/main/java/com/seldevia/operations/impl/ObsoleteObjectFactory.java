/*
 * One shared instance builds the objects of the obsolete operation framework. Steps, populators
 * and node actions are made by reflection from a class name through its no-argument constructor,
 * and steps and populators are then wired to their operation. Operation objects come from the
 * operation's own createOperationObject and are given a session. A package item is recorded in the
 * operation's item map before its node is added. Edges are made as containment edges.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.operations.IDfNodeAction;
import com.seldevia.operations.IDfNodePopulator;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfOperationStep;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.populators.impl.INodePopulator;
import com.seldevia.operations.steps.impl.ObsoleteOperationStep;
import com.seldevia.vdm.impl.INodeInternal;

/**
 * Makes the objects of the operations built on the obsolete framework: properties, steps,
 * populators and node actions by class name, operation objects and edges.
 */
public class ObsoleteObjectFactory
{
    private static final ObsoleteObjectFactory s_instance = new ObsoleteObjectFactory();

    public static ObsoleteObjectFactory getInstance()
    {
        return s_instance;
    }

    public DfProperties newProperties()
    {
        return new DfProperties();
    }

    /** The step of the class named, for the operation */
    public IDfOperationStep newStep(ObsoleteOperation operation, String stepClassName) throws DfException
    {
        // When the class is not an ObsoleteOperationStep, the cast throws ClassCastException, not
        // DfException.
        ObsoleteOperationStep step = (ObsoleteOperationStep) newInstance(stepClassName);
        step.getProperties().put("Operation", operation);
        // The step name is the simple class name: a.b.DfStep gives DfStep. A name with no dot is
        // kept whole, because lastIndexOf returns -1 and the substring then starts at 0.
        step.getProperties().putString("Name", stepClassName.substring(stepClassName.lastIndexOf('.') + 1));
        return step;
    }

    /** The populator of the class named, for the operation */
    public IDfNodePopulator newPopulator(ObsoleteOperation operation, String populatorClassName) throws DfException
    {
        INodePopulator populator = (INodePopulator) newInstance(populatorClassName);
        populator.setOperation(operation);
        // The populator is given its operation first, then that operation's node populator
        // context.
        populator.setContext(operation.getNodePopulatorContext());
        return populator;
    }

    public IDfNodeAction newNodeAction(String actionClassName) throws DfException
    {
        return (IDfNodeAction) newInstance(actionClassName);
    }

    /** The root node of the object a package item names, in the operation */
    public IDfOperationNode newOperationNodeFromPackageItem(IDfContentPackageItem item, ObsoleteOperation operation)
            throws DfException
    {
        // The item map is created on the first package item, and each item is recorded under its
        // object id before operation.add is called with that id.
        if (operation.getContentPackageItemMap() == null)
            operation.setContentPackageItemMap(new DfContentPackageItemMap());
        operation.getContentPackageItemMap().addItem(item.getObjectId(), item);
        return operation.add(item.getObjectId());
    }

    public DfOperationObject newOperationObject(IOperation operation) throws DfException
    {
        DfOperationObject object = operation.createOperationObject();
        // This object takes the operation's session, unlike the sys object variant below.
        object.setSession(operation.getSession());
        return object;
    }

    public DfOperationObject newOperationObject(IOperation operation, DfBasicAttributes attributes) throws DfException
    {
        DfOperationObject object = newOperationObject(operation);
        // The attributes are applied after the object has its session.
        object.setCopyPersistProps(attributes);
        return object;
    }

    public DfOperationObject newOperationObject(IOperation operation, IDfSysObject sysObject) throws DfException
    {
        DfOperationObject object = operation.createOperationObject();
        // Here the session comes from the sys object rather than from the operation, and it is set
        // after the properties are copied from that object.
        object.setPersistPropsFromSysObject(sysObject);
        object.setSession(sysObject.getSession());
        return object;
    }

    /** The containment edge of a virtual document node */
    public DfNodeRelationship newEdge(INodeInternal node) throws DfException
    {
        DfNodeRelationship edge = new DfNodeRelationship();
        // The edge's relation id is the node's own id and its type is containment; its other
        // properties are left as DfNodeRelationship makes them.
        edge.setRelationId(node.getId());
        edge.setType(DfDocbaseConstants.DMR_CONTAINMENT);
        return edge;
    }

    private Object newInstance(String className) throws DfException
    {
        try
        {
            // Reflection failures are wrapped in a DfException that names the class. These include
            // a missing class, no no-argument constructor, an inaccessible constructor, and a
            // constructor that throws.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new DfException("Cannot make an instance of " + className, e);
        }
    }
}
