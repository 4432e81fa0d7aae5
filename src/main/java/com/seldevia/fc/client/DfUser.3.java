package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IUser;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Typed accessors for attributes of a user object. Each one reads or writes a single named
 * attribute through the inherited getters and setters, wrapped in the same tracing sequence:
 * before advice, the attribute call, after-returning advice, and after-throwing advice on any
 * failure.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfUser extends DfPersistentObject implements IUser {
  // Static join points passed to the tracing aspect by the accessors below
  private static final JoinPoint.StaticPart ajc$tjp_14;
  /**
   * Each accessor has its own static part, from 14 for setOwnerDefPermit up to 28 for getACLName,
   * so its trace entries name the right method. Copying an accessor without giving it a new static
   * part would record its calls under the wrong method.
   */
  private static final JoinPoint.StaticPart ajc$tjp_15;
  private static final JoinPoint.StaticPart ajc$tjp_16;
  private static final JoinPoint.StaticPart ajc$tjp_17;
  private static final JoinPoint.StaticPart ajc$tjp_18;
  private static final JoinPoint.StaticPart ajc$tjp_19;
  private static final JoinPoint.StaticPart ajc$tjp_20;
  private static final JoinPoint.StaticPart ajc$tjp_21;
  private static final JoinPoint.StaticPart ajc$tjp_22;
  private static final JoinPoint.StaticPart ajc$tjp_23;
  private static final JoinPoint.StaticPart ajc$tjp_24;
  private static final JoinPoint.StaticPart ajc$tjp_25;
  private static final JoinPoint.StaticPart ajc$tjp_26;
  private static final JoinPoint.StaticPart ajc$tjp_27;
  private static final JoinPoint.StaticPart ajc$tjp_28;

  /**
   * Writes owner_def_permit. The tracing steps around the write are the pattern every accessor in
   * this class follows.
   */
  public void setOwnerDefPermit(int perm) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      // The join point is built only when tracing is on. When it is off, no object is created and
      // the argument is never boxed.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        // The join point is still null at this point. The check is kept so every step of the
        // sequence has the same lazy-creation shape.
        if (localJoinPoint == null) {
          // The argument is boxed into the join point so the trace records the value being
          // written.
          localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setInt("owner_def_permit", perm);
      // A void method has no result, so the after-returning advice is given null.
      Object localObject = null;
      // The tracing flag is read again rather than remembered. If tracing is switched on after the
      // before step, this step still runs and builds the join point itself. The result is an after
      // entry with no matching before entry.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      // This catch also covers exceptions thrown by the before and after-returning advice. Those
      // are reported here as if the attribute write had failed.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        // The join point is null here when tracing was off at the earlier steps.
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      // The exception is rethrown unchanged, so tracing never swallows a failure. Rethrowing a
      // Throwable compiles only because the try block throws no checked exception other than
      // DfException. Adding a call that throws another checked exception would stop this from
      // compiling.
      throw localThrowable;
    }
  }

  /**
   * Reads world_def_permit and follows the same tracing sequence as setOwnerDefPermit.
   */
  public int getWorldDefPermit() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          // A getter has no arguments, so its join point carries only the static part and the
          // object.
          localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The 0 is overwritten on the next line. The value seen by tracing and by the caller is
      // always the one returned by getInt.
      int perm = 0;
      perm = getInt("world_def_permit");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        // The result is boxed only inside the tracing branch, so an untraced call does no boxing.
        Object localObject = Conversions.intObject(perm);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
      // The return comes after the after-returning advice, so the trace shows the exact value
      // handed back.
      return perm;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes world_def_permit and follows the same tracing sequence as setOwnerDefPermit.
   */
  public void setWorldDefPermit(int perm) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setInt("world_def_permit", perm);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_16, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads group_def_permit and follows the same tracing sequence as getWorldDefPermit.
   */
  public int getGroupDefPermit() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      int perm = 0;
      perm = getInt("group_def_permit");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        Object localObject = Conversions.intObject(perm);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
      return perm;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_17, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes group_def_permit and follows the same tracing sequence as setOwnerDefPermit.
   */
  public void setGroupDefPermit(int perm) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setInt("group_def_permit", perm);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(perm));
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads default_folder. Tracing receives the String as returned by getString, with no
   * conversion.
   */
  public String getDefaultFolder() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("default_folder");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this);
        }
        // str already is an object, so it goes to the advice without boxing. Whatever getString
        // returned, null included, is what gets traced.
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_19, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes default_folder. The argument is passed as given into both the join point and the
   * setter, with no checks.
   */
  public void setDefaultFolder(String folder) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          // A String argument needs no boxing, unlike the int setters.
          localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, folder);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("default_folder", folder);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, folder);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, folder);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads r_is_group as a boolean and follows the same tracing sequence as getWorldDefPermit.
   */
  public boolean isGroup() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The false is overwritten on the next line by the result of getBoolean.
      boolean bool = false;
      bool = getBoolean("r_is_group");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        // The boolean is boxed only inside the tracing branch.
        Object localObject = Conversions.booleanObject(bool);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
      return bool;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads user_db_name and follows the same tracing sequence as getDefaultFolder.
   */
  public String getUserDBName() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("user_db_name");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes user_db_name and follows the same tracing sequence as setDefaultFolder.
   */
  public void setUserDBName(String dbName) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, dbName);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("user_db_name", dbName);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, dbName);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, dbName);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads description and follows the same tracing sequence as getDefaultFolder.
   */
  public String getDescription() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("description");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_24, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes description and follows the same tracing sequence as setDefaultFolder.
   */
  public void setDescription(String desc) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, desc);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("description", desc);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, desc);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, desc);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads acl_domain and follows the same tracing sequence as getDefaultFolder.
   */
  public String getACLDomain() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("acl_domain");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Writes acl_domain and follows the same tracing sequence as setDefaultFolder.
   */
  public void setACLDomain(String domain) throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, domain);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      setString("acl_domain", domain);
      Object localObject = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, domain);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(localObject, localJoinPoint);
      }
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, domain);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

  /**
   * Reads acl_name and follows the same tracing sequence as getDefaultFolder.
   */
  public String getACLName() throws DfException {
    JoinPoint localJoinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        }
        localTracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      String str = getString("acl_name");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        }
        localTracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, localJoinPoint);
      }
      return str;
    }
    catch(Throwable localThrowable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect localTracingAspect = TracingAspect.aspectOf();
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_28, this, this);
        }
        localTracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
}
