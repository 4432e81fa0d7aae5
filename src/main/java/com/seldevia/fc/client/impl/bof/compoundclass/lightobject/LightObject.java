package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import java.util.Map;
import org.aspectj.lang.JoinPoint;

/**
 * A system object that also fulfils IDfLightObject. Its only own per-instance state is m_helper;
 * everything else here is static.
 */
public class LightObject extends DfSysObject implements IDfLightObject
{
	/**
	 * There is one map for the whole class, shared by every instance and keyed by String. Being
	 * static final, the reference cannot be replaced after class initialization, though its
	 * entries may still change. It is package-private, so other classes in this package can read
	 * it.
	 */
	static final Map<String, IDfAttributeHandler> s_handlerMap;

	/**
	 * This is per-instance, unlike the handler map.
	 */
	private LightObjectHelper m_helper;
	// Static join point descriptors for the woven advice
	private static final JoinPoint.StaticPart ajc$tjp_0;
	/**
	 * The ajc$ prefix is reserved by AspectJ, and the woven code refers to these fields by exact
	 * name, so renaming or removing any one of them breaks that reference.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_1;
	/**
	 * The fields are ordered by name as text, so tjp_10 comes right after tjp_1. Together they
	 * form an unbroken run from 0 to 69, which is 70 descriptors.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;
	private static final JoinPoint.StaticPart ajc$tjp_14;
	private static final JoinPoint.StaticPart ajc$tjp_15;
	private static final JoinPoint.StaticPart ajc$tjp_16;
	private static final JoinPoint.StaticPart ajc$tjp_17;
	private static final JoinPoint.StaticPart ajc$tjp_18;
	private static final JoinPoint.StaticPart ajc$tjp_19;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_20;
	private static final JoinPoint.StaticPart ajc$tjp_21;
	private static final JoinPoint.StaticPart ajc$tjp_22;
	private static final JoinPoint.StaticPart ajc$tjp_23;
	private static final JoinPoint.StaticPart ajc$tjp_24;
	private static final JoinPoint.StaticPart ajc$tjp_25;
	private static final JoinPoint.StaticPart ajc$tjp_26;
	private static final JoinPoint.StaticPart ajc$tjp_27;
	private static final JoinPoint.StaticPart ajc$tjp_28;
	private static final JoinPoint.StaticPart ajc$tjp_29;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_30;
	private static final JoinPoint.StaticPart ajc$tjp_31;
	private static final JoinPoint.StaticPart ajc$tjp_32;
	private static final JoinPoint.StaticPart ajc$tjp_33;
	private static final JoinPoint.StaticPart ajc$tjp_34;
	private static final JoinPoint.StaticPart ajc$tjp_35;
	private static final JoinPoint.StaticPart ajc$tjp_36;
	private static final JoinPoint.StaticPart ajc$tjp_37;
	private static final JoinPoint.StaticPart ajc$tjp_38;
	private static final JoinPoint.StaticPart ajc$tjp_39;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_40;
	private static final JoinPoint.StaticPart ajc$tjp_41;
	private static final JoinPoint.StaticPart ajc$tjp_42;
	private static final JoinPoint.StaticPart ajc$tjp_43;
	private static final JoinPoint.StaticPart ajc$tjp_44;
	private static final JoinPoint.StaticPart ajc$tjp_45;
	private static final JoinPoint.StaticPart ajc$tjp_46;
	private static final JoinPoint.StaticPart ajc$tjp_47;
	private static final JoinPoint.StaticPart ajc$tjp_48;
	private static final JoinPoint.StaticPart ajc$tjp_49;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_50;
	private static final JoinPoint.StaticPart ajc$tjp_51;
	private static final JoinPoint.StaticPart ajc$tjp_52;
	private static final JoinPoint.StaticPart ajc$tjp_53;
	private static final JoinPoint.StaticPart ajc$tjp_54;
	private static final JoinPoint.StaticPart ajc$tjp_55;
	private static final JoinPoint.StaticPart ajc$tjp_56;
	private static final JoinPoint.StaticPart ajc$tjp_57;
	private static final JoinPoint.StaticPart ajc$tjp_58;
	private static final JoinPoint.StaticPart ajc$tjp_59;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_60;
	private static final JoinPoint.StaticPart ajc$tjp_61;
	private static final JoinPoint.StaticPart ajc$tjp_62;
	private static final JoinPoint.StaticPart ajc$tjp_63;
	private static final JoinPoint.StaticPart ajc$tjp_64;
	private static final JoinPoint.StaticPart ajc$tjp_65;
	private static final JoinPoint.StaticPart ajc$tjp_66;
	private static final JoinPoint.StaticPart ajc$tjp_67;
	private static final JoinPoint.StaticPart ajc$tjp_68;
	private static final JoinPoint.StaticPart ajc$tjp_69;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
}
