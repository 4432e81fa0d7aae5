/*
 * Tests element matching from a selection pattern. DfAppLoader parses the pattern from XML, and
 * DfElementMatcher registers it. DfContextStack stands for a parser's open elements: pushElement
 * opens one and popElement closes it. The actions helper pushes a section with a given type
 * attribute, counts the matched actions while that section is on top, and pops it.
 */
package com.seldevia.xml.common;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

/**
 * An element selection pattern read from an application's configuration selects the elements of
 * a document by name, attribute value, parent and occurrence.
 */
public class DfElementMatcherTest
{
   /**
    * The pattern selects a section that is a child of a chapter, is its second occurrence, and has
    * type equal to intro.
    */
   private static final String PATTERN = "<element_selection_pattern><element>section</element>"
      + "<context_rule><child_of><element_selection_pattern><element>chapter</element>"
      + "</element_selection_pattern></child_of></context_rule><occurrence>2</occurrence>"
      + "<attribute_test><attr_name>type</attr_name><value>intro</value></attribute_test>"
      + "</element_selection_pattern>";

   @Test
   public void patternSelectsMatchingElements() throws Exception
   {
      IDfElementSelectionPattern pattern = new DfAppLoader().handleElementSelectionPattern(
         DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(PATTERN.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
      DfElementMatcher matcher = new DfElementMatcher();
      // The action gives null; the test only counts how many actions match.
      matcher.add(pattern, () -> null);

      DfContextStack context = new DfContextStack();
      context.pushElement("", "book", "book", new AttributesImpl());
      context.pushElement("", "chapter", "chapter", new AttributesImpl());
      // Under the first chapter, the first intro section gives no action and the second gives one.
      assertEquals(0, actions(matcher, context, "intro")); // first section
      assertEquals(1, actions(matcher, context, "intro"));
      context.popElement();
      context.pushElement("", "chapter", "chapter", new AttributesImpl());
      // Under a new chapter, two body sections give no action, because the attribute test fails.
      actions(matcher, context, "body");
      assertEquals(0, actions(matcher, context, "body"));
      context.popElement();
      context.pushElement("", "part", "part", new AttributesImpl());
      actions(matcher, context, "intro");
      // Under a part, even the second intro section gives no action, because the parent is not a
      // chapter.
      assertEquals(0, actions(matcher, context, "intro"));
   }

   private static int actions(DfElementMatcher matcher, DfContextStack context, String type)
   {
      AttributesImpl attrs = new AttributesImpl();
      attrs.addAttribute("", "type", "type", "CDATA", type);
      // The section is pushed, matched and popped, so each call leaves the context at its parent.
      context.pushElement("", "section", "section", attrs);
      int count = matcher.getActions(context).size();
      context.popElement();
      return count;
   }
}
