/*
 * Holds rule objects for a mapping application as nested types of an abstract class. MapRule and
 * EntityRule each keep arrays of template components and locations, and MapRule adds variables, a
 * selection pattern, metadata, a rule name and comments. Both copy themselves by taking
 * Object.clone's field copy and then reassigning every array field to the result of
 * DfApplication.cloneArray; MapRule also clones its pattern. IXmlCloneable declares a public clone
 * that throws no checked exception, EntityRule implements it, and ITemplateComponent builds on it
 * with string evaluation against a resolver and context stack.
 */
package com.seldevia.xml.common;

public abstract class DfApplication
{
  public static abstract class MapRule implements IDfMapRule {

    /**
     * Stores the caller's array itself, not a copy, so later writes by the caller show through
     * this rule, and setLocation writes into this same array.
     */
    public void setLocations(Location[] locs) 
    {
      locations = locs;
    }

    public void setLocation(int idx, Location loc)
    {
      // Needs setLocations to have run first with an array longer than idx; otherwise this throws
      // NullPointerException or ArrayIndexOutOfBoundsException rather than growing the array.
      locations[idx] = loc;
    }

    public String getRuleName()
    {
      return this.ruleName;
    }

    public void setRuleName(String ruleName)
    {
      this.ruleName = ruleName;
    }

    public String getComments()
    {
      return this.comments;
    }

    public void setComments(String comments)
    {
      this.comments = comments;
    }


    @Override
    public Object clone()
    {
      try
      {
        // Object.clone copies field references only, so the pattern and each array field are
        // reassigned below on the copy.
        MapRule savedRule = (MapRule)super.clone();

        // Needs a non-null pattern, or a NullPointerException escapes; the pattern's clone must
        // also be an ElementSelectionPattern, or the cast throws ClassCastException.
        savedRule.pattern = (ElementSelectionPattern)this.pattern.clone();

        // Each cast back to a typed array needs cloneArray to return an array of that runtime
        // type, such as Variable[] here; a plain Object[] would throw ClassCastException.
        savedRule.variables = 
          (Variable []) DfApplication.cloneArray(this.variables);

        savedRule.metadata = 
          (DctmAttr []) DfApplication.cloneArray(this.metadata);

        savedRule.ownerName =
          (ITemplateComponent []) DfApplication.cloneArray(this.ownerName);

        savedRule.objectName =
          (ITemplateComponent []) DfApplication.cloneArray(this.objectName);

        savedRule.objectType =
          (ITemplateComponent []) DfApplication.cloneArray(this.objectType);

        savedRule.aclName =
          (ITemplateComponent []) DfApplication.cloneArray(this.aclName);

        savedRule.aclDomain =
          (ITemplateComponent []) DfApplication.cloneArray(this.aclDomain);

        savedRule.defaultACL =
          (ITemplateComponent []) DfApplication.cloneArray(this.defaultACL);

        savedRule.policy_name =
          (ITemplateComponent []) DfApplication.cloneArray(this.policy_name);

        savedRule.policy_state =
          (ITemplateComponent []) DfApplication.cloneArray(this.policy_state);

        savedRule.policy_scope =
          (ITemplateComponent []) DfApplication.cloneArray(this.policy_scope);

        savedRule.two_way_metadata =
          (TwoWayDctmAttr []) DfApplication.cloneArray(this.two_way_metadata);

        savedRule.locations = (Location[]) DfApplication.cloneArray(this.locations);

        return savedRule;

      }
      catch(CloneNotSupportedException e)
      {
        // Wraps the checked exception in an unchecked one so clone can keep a signature with no
        // throws clause.
        throw new RuntimeException("This should not happen since clone is implemented",  e);
      }
    }


    private Variable    [] variables;
    private IDfElementSelectionPattern    pattern;

    private DctmAttr [] metadata;
    private TwoWayDctmAttr [] two_way_metadata;

    private ITemplateComponent           [] ownerName;
    private ITemplateComponent           [] aclName;
    private ITemplateComponent           [] aclDomain;
    private ITemplateComponent           [] defaultACL;
    private ITemplateComponent           [] objectType;
    private ITemplateComponent           [] objectName;
    private ITemplateComponent           [] policy_name;
    private ITemplateComponent           [] policy_state;
    private ITemplateComponent           [] policy_scope;

    private Location     []          locations;

    private String ruleName;
    private String comments;

  }


  /**
   * Carries the same template-component and location arrays as MapRule, without variables,
   * pattern, metadata, rule name or comments.
   */
  public static class EntityRule implements IXmlCloneable
  {
  private ITemplateComponent           [] objectType;
  private ITemplateComponent           [] policy_name;
  private ITemplateComponent           [] policy_state;
  private ITemplateComponent           [] policy_scope;
  private ITemplateComponent           [] objectName;
  private ITemplateComponent           [] ownerName;
  private ITemplateComponent           [] aclName;
  private ITemplateComponent           [] aclDomain;
  private Location              []     locations;
  private ITemplateComponent           [] defaultACL;

    @Override
    public Object clone()
    {
      try
      {
        // Object.clone copies fields shallowly, so every array is reassigned below.
        EntityRule savedRule = (EntityRule)super.clone();
        savedRule.objectType = (ITemplateComponent []) DfApplication.cloneArray(this.objectType);
        savedRule.policy_name = (ITemplateComponent []) DfApplication.cloneArray(this.policy_name);
        savedRule.policy_state = (ITemplateComponent []) DfApplication.cloneArray(this.policy_state);
        savedRule.policy_scope = (ITemplateComponent []) DfApplication.cloneArray(this.policy_scope);
        savedRule.objectName = (ITemplateComponent []) DfApplication.cloneArray(this.objectName);
        savedRule.ownerName = (ITemplateComponent []) DfApplication.cloneArray(this.ownerName);
        savedRule.aclName = (ITemplateComponent []) DfApplication.cloneArray(this.aclName);
        savedRule.aclDomain = (ITemplateComponent []) DfApplication.cloneArray(this.aclDomain);
        savedRule.locations = (Location[]) DfApplication.cloneArray(this.locations);
        savedRule.defaultACL = (ITemplateComponent []) DfApplication.cloneArray(this.defaultACL);
        return savedRule;
      }
      catch(CloneNotSupportedException e)
      {
        // IXmlCloneable extends Cloneable, so Object.clone does not throw for this class; the
        // catch is there only because the exception is checked.
        throw new RuntimeException("This should not happen since clone is implemented",  e);
      }
    }
  }


  /**
   * Redeclaring clone as public with no throws clause lets callers copy any implementer without a
   * try block; implementers are also Serializable.
   */
  public interface IXmlCloneable extends java.io.Serializable, Cloneable
  {
    public Object clone();
  }

  public interface ITemplateComponent extends IXmlCloneable {
    /**
     * May throw any checked exception, so every caller has to catch or declare Exception.
     */
    public String evaluate(VariableResolver resolver, DfContextStack stack) throws Exception;
    /**
     * Passes variables to the given collector instead of returning them, and unlike evaluate it
     * declares no checked exception.
     */
    public void addVariables(VariableResolver.Collector collector);
  }
}
