/*
 * Converts between a typed object's attributes and a plain map from attribute name to value, in
 * both directions. copyToMap walks the attributes by index and asks convertAttr for each value.
 * convertAttr uses the repeating flag to pick a reader that returns either a list of all values or
 * a single value, chosen by the numeric data type. copyFromMap walks the map entries and routes
 * each value by its runtime class: collections and arrays go to the appending
 * copyRepeatingAttribute overloads, and anything else goes to copyNonRepeatingAttribute, which
 * calls the setter that matches the target attribute's type. Every method is wrapped in the same
 * tracing pattern: a join point is built from a static part made in the static initializer, then
 * TracingAspect's before, after-returning and after-throwing calls run, each only when
 * BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.relationship.internal.ITypedObjectMapConverter;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Has no instance fields, so every call works only from its arguments and the shared static parts
 * at the end of the class.
 */
public final class TypedObjectMapConverter implements ITypedObjectMapConverter {

	/** @aspect TracingAspect */
	public TypedObjectMapConverter() {
		// The join point pairs the constructor's static part with this instance as both executing
		// object and target; it is built on every construction, whether tracing is on or off.
		final JoinPoint ajcF = Factory.makeJP(jpConstructor, this, this);
		try {
			// The guard is checked again at each hook, so the before, after-returning and
			// after-throwing calls are each decided on their own.
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
								ajcF);
			}
			return;
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			// The constructor body can only throw unchecked exceptions, and the catch parameter is
			// final, so rethrowing the Throwable compiles; the after-throwing hook has already
			// seen it.
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	@Override
	@SuppressWarnings("unchecked")
	public Map<String, Object> copyToMap(final IDfTypedObject obj)
			throws DfException {
		// The source object goes into the join point so the tracing hooks can see which object is
		// being converted.
		final JoinPoint ajcF = Factory.makeJP(jpCopyToMap, this, this, obj);
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			// Assertions run only with -ea; without them a null obj fails at getAttrCount with a
			// NullPointerException.
			assert obj != null;
			final Map<String, Object> toMap = new HashMap<String, Object>();
			// getAttrCount is read again on every pass. The map is keyed by attribute name, so if
			// a later attribute had the same name as an earlier one, its value would replace the
			// earlier value.
			for (int i = 0; i < obj.getAttrCount(); i++) {
				final IDfAttr attr = obj.getAttr(i);
				// Example: a repeating attribute of type 2 holding a and b becomes the two-element
				// list [a, b], while a single-valued type 1 attribute becomes one integer value.
				final Object convertedAttr = this.convertAttr(obj,
						attr.getName(), attr.getDataType(), attr.isRepeating());
				// A type code outside 0 to 5 makes convertAttr return null, and this assertion
				// catches that only when assertions are enabled.
				assert convertedAttr != null;
				toMap.put(attr.getName(), convertedAttr);
			}
			// Kept in its own variable so the after-returning hook receives exactly the map the
			// caller gets.
			final Map<String, Object> returnValue = toMap;
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								returnValue, ajcF);
			}
			return returnValue;
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			// Because __t is final and the try body throws only DfException or unchecked
			// exceptions, this rethrow satisfies the throws DfException clause.
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	@Override
	@SuppressWarnings("unchecked")
	public void copyFromMap(final IDfTypedObject to,
			final Map<String, Object> from) throws DfException {
		// Both the target object and the source map are recorded as join point arguments.
		final JoinPoint ajcF = Factory.makeJP(jpCopyFromMap, this, this, to, from);
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			assert from != null;
			assert to != null;
			// Raw iterator over the entry set; the unchecked cast below relies on the map's
			// declared String keys.
			final Iterator i = from.entrySet().iterator();
			while (i.hasNext()) {
				final Map.Entry<String, Object> entry = (Map.Entry<String, Object>) i
						.next();
				// The branch depends on the value's runtime class, not on whether the target
				// attribute is repeating. A List made by copyToMap for a repeating attribute comes
				// back here as a Collection. The Collection test runs first, and a null value
				// fails both tests and so takes the single-value path.
				if (entry.getValue() instanceof Collection<?>) {
					this.copyRepeatingAttribute(to, entry.getKey(), (Collection<Object>) entry.getValue());
				} else if (entry.getValue() instanceof Object[]) {
					// Only arrays of reference types match Object[]; a primitive array such as
					// int[] fails this test and falls to the single-value path.
					this.copyRepeatingAttribute(to, entry.getKey(), (Object[]) entry.getValue());
				} else {
					// Scalars such as strings, boxed numbers, IDfId and IDfTime values end up
					// here.
					this.copyNonRepeatingAttribute(to, entry.getKey(), entry.getValue());
				}
			}
			if (BaseTracingAspect.ajc$if_0()) {
				// Passes null as the returned value because the method is void.
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								null, ajcF);
			}
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	private Object convertAttr(final IDfTypedObject obj, final String name,
			final int type, final boolean repeating) throws DfException {
		// The int and boolean parameters are boxed through Conversions so they fit in the join
		// point's argument array.
		final JoinPoint ajcF = Factory.makeJP(jpConvertAttr, this, this, new Object[] { obj, name,
				Conversions.intObject(type), Conversions.booleanObject(repeating) });
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			assert obj != null;
			assert name != null;
			// The repeating flag alone decides which reader runs; both readers take the same type
			// code and attribute name.
			final Object returnValue = repeating ? this.convertRepeatingAttr(obj, name, type)
					: this.convertNonRepeatingAttr(obj, name, type);
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								returnValue, ajcF);
			}
			return returnValue;
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	Object convertRepeatingAttr(final IDfTypedObject obj, final String name,
			final int type) throws DfException {
		final JoinPoint ajcF = Factory.makeJP(jpConvertRepeatingAttr, this, this, new Object[] { obj, name,
				Conversions.intObject(type) });
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			assert obj != null;
			assert name != null;
			// Stays null when type matches no case, and that null is what the method returns.
			List returnList = null;
			// Type codes follow the case comments: 0 boolean, 1 integer, 2 string, 3 id, 4 time, 5
			// double.
			switch (type) {
				case 1: { // integer
					returnList = new ArrayList<Integer>();
					// Reads indexes 0 through getValueCount(name) - 1 in order. For example, an
					// integer attribute holding 7, 8, 9 yields [7, 8, 9], and an attribute with no
					// values yields an empty list rather than null.
					for (int i = 0; i < obj.getValueCount(name); i++) {
						// The list is raw, so each read value is stored as an Object element
						// whatever its ArrayList type argument says.
						returnList.add(obj.getRepeatingInt(name, i));
					}
					break;
				}
				case 2: { // string
					returnList = new ArrayList<String>();
					for (int i = 0; i < obj.getValueCount(name); i++) {
						returnList.add(obj.getRepeatingString(name, i));
					}
					break;
				}
				case 3: { // id
					returnList = new ArrayList<IDfId>();
					for (int i = 0; i < obj.getValueCount(name); i++) {
						returnList.add(obj.getRepeatingId(name, i));
					}
					break;
				}
				case 4: { // time
					returnList = new ArrayList<IDfTime>();
					for (int i = 0; i < obj.getValueCount(name); i++) {
						returnList.add(obj.getRepeatingTime(name, i));
					}
					break;
				}
				case 5: { // double
					returnList = new ArrayList<Double>();
					for (int i = 0; i < obj.getValueCount(name); i++) {
						returnList.add(obj.getRepeatingDouble(name, i));
					}
					break;
				}
				case 0: { // boolean
					returnList = new ArrayList<Boolean>();
					for (int i = 0; i < obj.getValueCount(name); i++) {
						returnList.add(obj.getRepeatingBoolean(name, i));
					}
					break;
				}
			}
			// Kept separately so the after-returning hook and the caller see the same list.
			final List returnValue = returnList;
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								returnValue, ajcF);
			}
			return returnValue;
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	Object convertNonRepeatingAttr(final IDfTypedObject obj, final String name,
			final int type) throws DfException {
		final JoinPoint ajcF = Factory.makeJP(jpConvertNonRepeatingAttr, this, this, new Object[] { obj, name,
				Conversions.intObject(type) });
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			assert obj != null;
			assert name != null;
			// Stays null when the type code is outside 0 to 5, and that null is returned.
			Object returnValue = null;
			// Same type codes as convertRepeatingAttr, but each case reads a single value through
			// the non-indexed getter.
			switch (type) {
				case 1: { // integer
					returnValue = obj.getInt(name);
					break;
				}
				case 2: { // string
					returnValue = obj.getString(name);
					break;
				}
				case 3: { // id
					returnValue = obj.getId(name);
					break;
				}
				case 4: { // time
					returnValue = obj.getTime(name);
					break;
				}
				case 5: { // double
					returnValue = obj.getDouble(name);
					break;
				}
				case 0: { // boolean
					returnValue = obj.getBoolean(name);
					break;
				}
			}
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								returnValue, ajcF);
			}
			return returnValue;
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	void copyNonRepeatingAttribute(final IDfTypedObject to, final String name,
			final Object value) throws DfException {
		final JoinPoint ajcF = Factory.makeJP(jpCopyNonRepeatingAttribute, this, this, new Object[] { to, name, value });
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			// These assertions only run with -ea enabled.
			assert name != null;
			assert value != null;
			assert to != null;
			// The name is resolved against the target's attributes; when the index is negative,
			// the entry is skipped without error and nothing is set.
			final int index = to.findAttrIndex(name);
			if (index >= 0) {
				final IDfAttr attr = to.getAttr(index);
				// The cast is chosen by the target attribute's declared type, not by the value's
				// class. A String value for an integer attribute therefore throws
				// ClassCastException, which passes through the after-throwing hook to the caller.
				switch (attr.getDataType()) {
					case 1: { // integer
						to.setInt(name, (Integer) value);
						break;
					}
					case 2: { // string
						to.setString(name, (String) value);
						break;
					}
					case 3: { // id
						to.setId(name, (IDfId) value);
						break;
					}
					case 4: { // time
						to.setTime(name, (IDfTime) value);
						break;
					}
					case 5: { // double
						to.setDouble(name, (Double) value);
						break;
					}
					case 0: { // boolean
						to.setBoolean(name, (Boolean) value);
						break;
						}
				}
			}
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								null, ajcF);
			}
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	void copyRepeatingAttribute(final IDfTypedObject to, final String name,
			final Collection<Object> values) throws DfException {
		// Join point for the Collection overload; the array overload uses its own static part.
		final JoinPoint ajcF = Factory.makeJP(jpCopyRepeatingCollection, this, this, new Object[] { to, name, values });
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			assert name != null;
			assert values != null;
			assert to != null;
			// Names missing from the target are skipped, as in copyNonRepeatingAttribute.
			final int index = to.findAttrIndex(name);
			if (index >= 0) {
				// The attribute's type is read once, and every element is cast to that same type.
				final IDfAttr attr = to.getAttr(index);
				// Each element is appended after the values the attribute already holds, and
				// nothing is removed first. Copying [1, 2] into an integer attribute that holds
				// [5] leaves [5, 1, 2]. Order follows the collection's iterator, and an empty
				// collection changes nothing.
				for (final Object value : values) {
					// A type code outside 0 to 5 matches no case, so the element is passed over
					// without being appended.
					switch (attr.getDataType()) {
						case 1: { // integer
							to.appendInt(name, (Integer) value);
							break;
						}
						case 2: { // string
							to.appendString(name, (String) value);
							break;
						}
						case 3: { // id
							to.appendId(name, (IDfId) value);
							break;
						}
						case 4: { // time
							to.appendTime(name, (IDfTime) value);
							break;
						}
						case 5: { // double
							to.appendDouble(name, (Double) value);
							break;
						}
						case 0: { // boolean
							to.appendBoolean(name, (Boolean) value);
							break;
							}
					}
				}
			}
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								null, ajcF);
			}
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	/** @aspect TracingAspect */
	void copyRepeatingAttribute(final IDfTypedObject to, final String name,
			final Object[] values) throws DfException {
		// Join point for the array overload, kept apart from the Collection overload's static
		// part.
		final JoinPoint ajcF = Factory.makeJP(jpCopyRepeatingArray, this, this, new Object[] { to, name, values });
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								ajcF);
			}
			assert name != null;
			assert values != null;
			assert to != null;
			// A name missing from the target skips the whole array.
			final int index = to.findAttrIndex(name);
			if (index >= 0) {
				final IDfAttr attr = to.getAttr(index);
				// Elements are appended in index order after any existing values; an empty array
				// changes nothing.
				for (final Object value : values) {
					// Same per-element dispatch and casts as the Collection overload; a mismatched
					// element class throws ClassCastException partway through, leaving the
					// elements appended so far in place.
					switch (attr.getDataType()) {
						case 1: { // integer
							to.appendInt(name, (Integer) value);
							break;
						}
						case 2: { // string
							to.appendString(name, (String) value);
							break;
						}
						case 3: { // id
							to.appendId(name, (IDfId) value);
							break;
						}
						case 4: { // time
							to.appendTime(name, (IDfTime) value);
							break;
						}
						case 5: { // double
							to.appendDouble(name, (Double) value);
							break;
						}
						case 0: { // boolean
							to.appendBoolean(name, (Boolean) value);
							break;
						}
					}
				}
			}
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								null, ajcF);
			}
		} catch (final Throwable __t) {
			if (BaseTracingAspect.ajc$if_0()) {
				com.seldevia.fc.tracing.impl.aspects.TracingAspect
						.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								__t, ajcF);
			}
			throw __t;
		}
	}

	static {
		try {
			// The Factory ties every static part to this class. If the class lookup fails, the
			// catch below turns it into ExceptionInInitializerError and the class cannot be used.
			final Factory ajcF = new Factory("TypedObjectMapConverter.java",
					Class.forName("com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter"));
			// Each static part records the join point kind and the method signature: modifiers,
			// name, declaring type, parameter types, parameter names, exceptions and return type,
			// with the list fields joined by colons.
			jpCopyToMap = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "1",
			                "copyToMap",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:",
			                "obj:",
			                "com.seldevia.fc.common.DfException:",
			                "java.util.Map"), 18);
			jpCopyFromMap = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "1",
			                "copyFromMap",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:java.util.Map:",
			                "to:from:",
			                "com.seldevia.fc.common.DfException:",
			                "void"), 36);
			// convertAttr is private, unlike the package-private helpers below, so its modifiers
			// string differs from theirs.
			jpConvertAttr = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "2",
			                "convertAttr",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:boolean:",
			                "obj:name:type:repeating:",
			                "com.seldevia.fc.common.DfException:",
			                "java.lang.Object"), 51);
			jpConvertRepeatingAttr = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "0",
			                "convertRepeatingAttr",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
			                "obj:name:type:",
			                "com.seldevia.fc.common.DfException:",
			                "java.lang.Object"), 62);
			jpConvertNonRepeatingAttr = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "0",
			                "convertNonRepeatingAttr",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
			                "obj:name:type:",
			                "com.seldevia.fc.common.DfException:",
			                "java.lang.Object"), 103);
			jpCopyNonRepeatingAttribute = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "0",
			                "copyNonRepeatingAttribute",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:java.lang.Object:",
			                "to:name:value:",
			                "com.seldevia.fc.common.DfException:",
			                "void"), 126);
			// The two copyRepeatingAttribute overloads share a name, so their static parts differ
			// only in the parameter-type string: java.util.Collection here and the JVM array
			// descriptor [Ljava.lang.Object; in the next.
			jpCopyRepeatingCollection = ajcF.makeSJP("method-execution", ajcF
			        .makeMethodSig(
			                "0",
			                "copyRepeatingAttribute",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:java.util.Collection:",
			                "to:name:values:",
			                "com.seldevia.fc.common.DfException:",
			                "void"), 158);
			jpCopyRepeatingArray = ajcF.makeSJP("method-execution", ajcF.makeMethodSig(
			        "0",
			        "copyRepeatingAttribute",
			        "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter",
			        "com.seldevia.fc.client.IDfTypedObject:java.lang.String:[Ljava.lang.Object;:",
			        "to:name:values:",
			        "com.seldevia.fc.common.DfException:",
			        "void"), 191);
			// The constructor's static part uses the initialization kind and a signature with no
			// parameters, names or exceptions.
			jpConstructor = ajcF.makeSJP("initialization",
			        ajcF.makeConstructorSig("1",
			                "com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter", "", "", ""), 14);
		} catch (final ClassNotFoundException e) {
			// Wrapping the checked exception lets it escape the static initializer, which cannot
			// throw checked exceptions.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Every static part is assigned once in the static initializer above and shared by all
	 * instances; each method's makeJP call pairs its own static part with the runtime arguments of
	 * that call.
	 */
	private final static JoinPoint.StaticPart jpCopyToMap;
	private final static JoinPoint.StaticPart jpCopyFromMap;
	private final static JoinPoint.StaticPart jpConvertAttr;
	private final static JoinPoint.StaticPart jpConvertRepeatingAttr;
	private final static JoinPoint.StaticPart jpConvertNonRepeatingAttr;
	private final static JoinPoint.StaticPart jpCopyNonRepeatingAttribute;
	private final static JoinPoint.StaticPart jpCopyRepeatingCollection;
	private final static JoinPoint.StaticPart jpCopyRepeatingArray;
	private final static JoinPoint.StaticPart jpConstructor;


}
