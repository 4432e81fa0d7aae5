package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.IDfList;
import org.aspectj.lang.JoinPoint.StaticPart;

/**
 * A persistent object that implements both IDfWorkitem and IAliasResolution. It is marked
 * intrinsic, and its replica class info sets allowForwarding to false.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfWorkitem extends DfPersistentObject implements IDfWorkitem, IAliasResolution
{
    /**
     * These three fields have package access, so other classes in com.seldevia.fc.client can
     * read and set them directly. They stay null until assigned.
     */
    IDfList m_rejectActivities;
    IDfList m_forwardActivities;
    String m_actName;
    /**
     * Each StaticPart holds the fixed join point data that AspectJ hands to advice: kind,
     * signature and source location. As static final fields, they must be assigned exactly once
     * during class initialization, and every instance shares them. The suffixes are ordered as
     * text, so _10 comes right after _1. Declaration order does not matter.
     */
    private static final StaticPart ajc$tjp_0;
    private static final StaticPart ajc$tjp_1;
    private static final StaticPart ajc$tjp_10;
    private static final StaticPart ajc$tjp_11;
    private static final StaticPart ajc$tjp_12;
    private static final StaticPart ajc$tjp_13;
    private static final StaticPart ajc$tjp_14;
    private static final StaticPart ajc$tjp_15;
    private static final StaticPart ajc$tjp_16;
    private static final StaticPart ajc$tjp_17;
    private static final StaticPart ajc$tjp_18;
    private static final StaticPart ajc$tjp_19;
    private static final StaticPart ajc$tjp_2;
    private static final StaticPart ajc$tjp_20;
    private static final StaticPart ajc$tjp_21;
    private static final StaticPart ajc$tjp_22;
    private static final StaticPart ajc$tjp_23;
    private static final StaticPart ajc$tjp_24;
    private static final StaticPart ajc$tjp_25;
    private static final StaticPart ajc$tjp_26;
    private static final StaticPart ajc$tjp_27;
    private static final StaticPart ajc$tjp_28;
    private static final StaticPart ajc$tjp_29;
    private static final StaticPart ajc$tjp_3;
    private static final StaticPart ajc$tjp_30;
    private static final StaticPart ajc$tjp_31;
    private static final StaticPart ajc$tjp_32;
    private static final StaticPart ajc$tjp_33;
    private static final StaticPart ajc$tjp_34;
    private static final StaticPart ajc$tjp_35;
    private static final StaticPart ajc$tjp_36;
    private static final StaticPart ajc$tjp_37;
    private static final StaticPart ajc$tjp_38;
    private static final StaticPart ajc$tjp_39;
    private static final StaticPart ajc$tjp_4;
    private static final StaticPart ajc$tjp_40;
    private static final StaticPart ajc$tjp_41;
    private static final StaticPart ajc$tjp_42;
    private static final StaticPart ajc$tjp_43;
    private static final StaticPart ajc$tjp_44;
    private static final StaticPart ajc$tjp_45;
    private static final StaticPart ajc$tjp_46;
    private static final StaticPart ajc$tjp_47;
    private static final StaticPart ajc$tjp_48;
    private static final StaticPart ajc$tjp_49;
    private static final StaticPart ajc$tjp_5;
    private static final StaticPart ajc$tjp_50;
    private static final StaticPart ajc$tjp_51;
    private static final StaticPart ajc$tjp_52;
    private static final StaticPart ajc$tjp_53;
    private static final StaticPart ajc$tjp_54;
    private static final StaticPart ajc$tjp_55;
    private static final StaticPart ajc$tjp_56;
    private static final StaticPart ajc$tjp_57;
    private static final StaticPart ajc$tjp_58;
    private static final StaticPart ajc$tjp_59;
    private static final StaticPart ajc$tjp_6;
    private static final StaticPart ajc$tjp_60;
    private static final StaticPart ajc$tjp_61;
    private static final StaticPart ajc$tjp_62;
    private static final StaticPart ajc$tjp_63;
    private static final StaticPart ajc$tjp_64;
    private static final StaticPart ajc$tjp_65;
    private static final StaticPart ajc$tjp_66;
    private static final StaticPart ajc$tjp_67;
    private static final StaticPart ajc$tjp_68;
    private static final StaticPart ajc$tjp_69;
    private static final StaticPart ajc$tjp_7;
    private static final StaticPart ajc$tjp_70;
    private static final StaticPart ajc$tjp_71;
    private static final StaticPart ajc$tjp_72;
    private static final StaticPart ajc$tjp_73;
    private static final StaticPart ajc$tjp_8;
    private static final StaticPart ajc$tjp_9;
}
