package com.seldevia.xml.common;

import java.io.Serializable;

/**
 * <br>An application template enforces a document's structure at the time of creation.
 * This class defines an in-memory structure of an application template.
 */
public abstract class DfApplication
{
    /**
     * A component of a template that can be evaluated to a string and
     * that reports the variables it refers to.
     */
    public interface ITemplateComponent extends IXmlCloneable
    {
        /**
         * Declared to throw any Exception, so every caller must catch or pass on checked
         * exceptions.
         */
        String evaluate(VariableResolver resolver, DfContextStack contextStack) throws Exception;

        void addVariables(VariableResolver.Collector collector);
    }

    /**
     * Serializable objects that can be cloned.
     */
    public interface IXmlCloneable extends Serializable, Cloneable
    {
        /**
         * Redeclared public so callers can clone through this interface. Object.clone() is
         * protected and throws a checked exception.
         */
        public Object clone();
    }

    /**
     * An inner utility class for capturing the attributes related to a variable
     * defined in an application template.
     */
    public static class Variable implements IXmlCloneable
    {
        private String name;        // variable name token.

        private Collector collector;

        private String vardefault;

        /**
         * Constructor of the Variable object.
         *
         * @param name       Name of the variable
         * @param collector  Collector object associated with the variable
         * @param vardefault Default value
         */
        public Variable(final String name, final Collector collector, final String vardefault)
        {
            super();
            this.name = name;
            this.collector = collector;
            this.vardefault = vardefault;
        }

        /**
         * Gets the name of the variable
         *
         * @return  the String containing the variable name
         */
        public String getName()
        {
            return name;
        }

        /**
         * Sets the name of the variable
         *
         * @param  name the String containing the variable name
         */
        public void setName(final String name)
        {
            this.name = name;
        }

        /**
         * Gets the Collector object associated with the variable
         * @return the Collector object
         */
        public Collector getCollector()
        {
            return collector;
        }

        /**
         * Sets the Collector object associated with the variable
         * @param collector the Collector object
         */
        public void setCollector(final Collector collector)
        {
            this.collector = collector;
        }

        /**
         * Gets the default value for the variable
         * @return the String containing the default value
         */
        public String getDefault()
        {
            return vardefault;
        }

        /**
         * Sets the default value of the variable
         * @param vardefault String containing the default value
         */
        public void setDefault(final String vardefault)
        {
            this.vardefault = vardefault;
        }

        /**
         * Clone method implementation. Variable object consists of a String, an object
         * that implements IXmlCloneable (Collector object) and another String. The clone
         * method is implemented along these lines.
         * @return A clone of the variable object.
         */
        @Override
        public Object clone()
        {
            try
            {
                // super.clone() copies fields by reference. The lines below replace each field on
                // the copy, so the copy does not keep the original's references.
                DfApplication.Variable v = (DfApplication.Variable) super.clone();
                // A null name or default stays null instead of failing in the String constructor.
                v.name = name == null ? null : new String(name);
                // The collector is cloned rather than shared, so changes to one variable's
                // collector stay out of the copy's. A null collector stays null.
                v.collector = collector == null ? null : (Collector) collector.clone();
                v.vardefault = vardefault == null ? null : new String(vardefault);
                return v;
            }
            catch (CloneNotSupportedException impossible)
            {
                throw new RuntimeException("This should not happen since clone is implemented", impossible);
            }
        }
    }

    public static class XMLContentRule extends DfApplication.MapRule implements IDfXMLContentRule
    {
        private boolean vdeditable;

        private boolean inline;

        private boolean makeObject;

        private ITemplateComponent[] linkTemplate;

        private String versionLabel;
    }

  }
