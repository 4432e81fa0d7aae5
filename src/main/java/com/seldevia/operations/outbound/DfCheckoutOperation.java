/*
 * Configures a checkout operation: it supplies checkout-specific nodes and operation objects,
 * keeps its own export-descendants flag, hands external-reference, support-document, base-folder
 * and transfer-preference settings to OutboundOperation, and copies explicitly set options from a
 * checkout package. Every public member, the constructor included, wraps its body in the same
 * tracing pattern. When BaseTracingAspect.ajc$if_0() is true, TracingAspect gets a before call,
 * then either an after-returning call with the result or an after-throwing call with the
 * exception, which is then rethrown unchanged. Each hook shares one lazily built JoinPoint made
 * from a static part that the static initializer creates when the class loads.
 */
package com.seldevia.operations.outbound;

import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfCheckoutPackage;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.impl.IDfContentPackageInternal;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.ICheckoutOperation;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;
import com.seldevia.operations.outbound.impl.DfCheckoutOperationObject;
import com.seldevia.operations.outbound.impl.OutboundOperation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The export-descendants flag is the only instance state kept in this class; every other setting
 * is passed to OutboundOperation through super calls, so their storage and defaults come from
 * there.
 */
@Visibility(
   visibility = VisibilityType.PUBLIC
)
public class DfCheckoutOperation extends OutboundOperation implements ICheckoutOperation {
   /**
    * Starts false, as any Java boolean field does. setExportDescendants, enableExportDescendants
    * and populateOperationFromPackage can change it, and within this class only
    * isEnabledExportDescendents reads it.
    */
   private boolean m_shouldExportDescendants;
   /**
    * Static join point descriptions, one per traced member, each assigned exactly once in the
    * static initializer. Each carries the kind plus the name, parameter types and names, declared
    * exceptions and return type passed to makeMethodSig.
    */
   private static final JoinPoint.StaticPart jpCreateNode;
   private static final JoinPoint.StaticPart jpCreateOperationObject;
   private static final JoinPoint.StaticPart jpSetIncludeExternalReferences;
   private static final JoinPoint.StaticPart jpSetDownloadAppSupportDocuments;
   private static final JoinPoint.StaticPart jpSetBaseFolder;
   private static final JoinPoint.StaticPart jpEnableExportDescendants;
   private static final JoinPoint.StaticPart jpIsEnabledExportDescendents;
   private static final JoinPoint.StaticPart jpSetExportDescendants;
   private static final JoinPoint.StaticPart jpGetAcsTransferPreferences;
   private static final JoinPoint.StaticPart jpSetAcsTransferPreferences;
   private static final JoinPoint.StaticPart jpPopulateOperationFromPackage;
   private static final JoinPoint.StaticPart jpCanUndo;
   /**
    * Used only by the constructor's hooks, and the only static part built from a constructor
    * signature.
    */
   private static final JoinPoint.StaticPart jpConstructor;

   public DfCheckoutOperation() {
      // Stays null while tracing is off. The first hook that runs builds it with Factory.makeJP,
      // and later hooks in the same call reuse that object, so one call makes at most one
      // JoinPoint.
      JoinPoint point = null;

      try {
         // The guard is evaluated again before each hook rather than once per call, so each hook
         // follows the guard's value at that moment.
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpConstructor, this, this)));
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point != null ? point : (point = Factory.makeJP(jpConstructor, this, this)));
         }
      } catch (Throwable e) {
         // Throwable is caught only to report it to the after-throwing hook. The throw that
         // follows passes on the same object, so callers see the original exception.
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpConstructor, this, this)));
         }

         // This compiles without a throws clause because Java's precise rethrow limits e to what
         // the try block can actually throw.
         throw e;
      }
   }

   @Override
   public IDfOperationNode createNode() throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpCreateNode, this, this)));
         }

         // A new DfCheckoutNode bound to this operation is created on every call, and nothing is
         // cached here.
         IDfOperationNode node = new DfCheckoutNode(this);
         if (BaseTracingAspect.ajc$if_0()) {
            // The after-returning hook receives the new node as the result value before it is
            // returned.
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(node, point != null ? point : (point = Factory.makeJP(jpCreateNode, this, this)));
         }

         return node;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpCreateNode, this, this)));
         }

         // Precise rethrow lets this pass on a DfException or any unchecked throwable, matching
         // the declared throws clause.
         throw e;
      }
   }

   @Override
   public DfOperationObject createOperationObject() throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpCreateOperationObject, this, this)));
         }

         // Each call returns a fresh DfCheckoutOperationObject tied to this operation, typed only
         // as the base DfOperationObject.
         DfOperationObject operationObject = new DfCheckoutOperationObject(this);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(operationObject, point != null ? point : (point = Factory.makeJP(jpCreateOperationObject, this, this)));
         }

         return operationObject;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpCreateOperationObject, this, this)));
         }

         throw e;
      }
   }

   @Override
   public void setIncludeExternalReferences(boolean includeExternalRefs) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            // The boolean argument is boxed with Conversions.booleanObject so the JoinPoint can
            // hold it among its argument objects.
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpSetIncludeExternalReferences, this, this, Conversions.booleanObject(includeExternalRefs))));
         }

         // The override adds only the tracing hooks around the inherited behaviour and passes the
         // flag unchanged.
         super.setIncludeExternalReferences(includeExternalRefs);
         if (BaseTracingAspect.ajc$if_0()) {
            // Void methods pass null as the result to the after-returning hook.
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpSetIncludeExternalReferences, this, this, Conversions.booleanObject(includeExternalRefs))));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpSetIncludeExternalReferences, this, this, Conversions.booleanObject(includeExternalRefs))));
         }

         throw e;
      }

   }

   public void setDownloadAppSupportDocuments(boolean downloadAppSuppDocs) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpSetDownloadAppSupportDocuments, this, this, Conversions.booleanObject(downloadAppSuppDocs))));
         }

         // The public name differs from the inherited method it forwards to. The flag is passed
         // exactly as given.
         super.enableManageApplicationSupportDocuments(downloadAppSuppDocs);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpSetDownloadAppSupportDocuments, this, this, Conversions.booleanObject(downloadAppSuppDocs))));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpSetDownloadAppSupportDocuments, this, this, Conversions.booleanObject(downloadAppSuppDocs))));
         }

         throw e;
      }

   }

   public void setBaseFolder(String cabinetFolderPath, String linkBase) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            // Both path strings are recorded in order as the JoinPoint arguments.
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpSetBaseFolder, this, this, cabinetFolderPath, linkBase)));
         }

         // Both strings are forwarded unchanged to setBaseFolderToDownloadExtRefs, and nothing
         // here checks them for null or empty values.
         super.setBaseFolderToDownloadExtRefs(cabinetFolderPath, linkBase);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpSetBaseFolder, this, this, cabinetFolderPath, linkBase)));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpSetBaseFolder, this, this, cabinetFolderPath, linkBase)));
         }

         throw e;
      }

   }

   public void enableExportDescendants(boolean shouldExportDescendants) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpEnableExportDescendants, this, this, Conversions.booleanObject(shouldExportDescendants))));
         }

         // The call goes through this, so an override of setExportDescendants would run. Its own
         // tracing hooks also fire, nested inside this method's before and after-returning hooks.
         this.setExportDescendants(shouldExportDescendants);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpEnableExportDescendants, this, this, Conversions.booleanObject(shouldExportDescendants))));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpEnableExportDescendants, this, this, Conversions.booleanObject(shouldExportDescendants))));
         }

         throw e;
      }

   }

   /**
    * The name is spelled Descendents, unlike the other export methods, and callers must use it as
    * written.
    */
   public boolean isEnabledExportDescendents() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpIsEnabledExportDescendents, this, this)));
         }

         // Copied into a local so the same value is both traced and returned.
         boolean exportDescendants = this.m_shouldExportDescendants;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(exportDescendants), point != null ? point : (point = Factory.makeJP(jpIsEnabledExportDescendents, this, this)));
         }

         return exportDescendants;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpIsEnabledExportDescendents, this, this)));
         }

         throw e;
      }
   }

   public void setExportDescendants(boolean exportDescendants) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpSetExportDescendants, this, this, Conversions.booleanObject(exportDescendants))));
         }

         // A plain assignment with no validation, so the latest call wins, including one made from
         // populateOperationFromPackage.
         this.m_shouldExportDescendants = exportDescendants;
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpSetExportDescendants, this, this, Conversions.booleanObject(exportDescendants))));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpSetExportDescendants, this, this, Conversions.booleanObject(exportDescendants))));
         }

         throw e;
      }

   }

   @Override
   public IDfAcsTransferPreferences getAcsTransferPreferences() {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpGetAcsTransferPreferences, this, this)));
         }

         // The preferences come from OutboundOperation's implementation method. The same reference
         // goes to the tracing hook and is then returned.
         IDfAcsTransferPreferences preferences = super.getAcsTransferPreferencesImpl();
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(preferences, point != null ? point : (point = Factory.makeJP(jpGetAcsTransferPreferences, this, this)));
         }

         return preferences;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpGetAcsTransferPreferences, this, this)));
         }

         throw e;
      }
   }

   @Override
   public void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreferences) {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpSetAcsTransferPreferences, this, this, acsTransferPreferences)));
         }

         // Passed to OutboundOperation without any check in this class.
         super.setAcsTransferPreferencesImpl(acsTransferPreferences);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpSetAcsTransferPreferences, this, this, acsTransferPreferences)));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpSetAcsTransferPreferences, this, this, acsTransferPreferences)));
         }

         throw e;
      }

   }

   @Override
   public void populateOperationFromPackage(IDfContentPackage pkg) throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            // The JoinPoint records pkg before the cast, so a failed cast is still traced with its
            // argument.
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpPopulateOperationFromPackage, this, this, pkg)));
         }

         // A package that is not an IDfCheckoutPackage fails here with ClassCastException. That
         // exception reaches the after-throwing hook and is rethrown.
         IDfCheckoutPackage checkoutPackage = (IDfCheckoutPackage)pkg;
         // The inherited settings are copied first, and the two checkout-specific settings below
         // are applied after them, so those two take precedence.
         super.populateOperationFromPackage(checkoutPackage);
         // Only options explicitly set on the package override the operation's settings.
         if (((IDfContentPackageInternal)checkoutPackage).isBooleanMethodSet(3)) {
            // Example: if this operation had enableExportDescendants(true) and the package never
            // set its export flag, the value stays true. A package that set it to false replaces
            // it with false.
            this.enableExportDescendants(checkoutPackage.shouldExportDescendants());
         }

         // The package is cast to IDfContentPackageInternal on each check. It must implement both
         // interfaces, or these checks throw ClassCastException.
         if (((IDfContentPackageInternal)checkoutPackage).isBooleanMethodSet(14)) {
            // setDownloadContent is inherited. The package's shouldDownloadContent value reaches
            // it only when the package reports that option as set.
            this.setDownloadContent(checkoutPackage.shouldDownloadContent());
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point != null ? point : (point = Factory.makeJP(jpPopulateOperationFromPackage, this, this, pkg)));
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpPopulateOperationFromPackage, this, this, pkg)));
         }

         throw e;
      }

   }

   @Override
   public boolean canUndo() throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point != null ? point : (point = Factory.makeJP(jpCanUndo, this, this)));
         }

         // Always true: nothing in this class checks the operation's state before reporting that
         // it can be undone.
         boolean undoable = true;
         if (BaseTracingAspect.ajc$if_0()) {
            // The result is boxed so the after-returning hook receives it as an object.
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(undoable), point != null ? point : (point = Factory.makeJP(jpCanUndo, this, this)));
         }

         return undoable;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point != null ? point : (point = Factory.makeJP(jpCanUndo, this, this)));
         }

         throw e;
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the throwable is thrown as is, checked or not,
      // and the method never returns normally.
      throw (T)thrown;
   }

   static {
      try {
         // Class.forName loads this same class by name. Together with the file name, the factory
         // it builds is used for every static part made below.
         Factory factory = new Factory("DfCheckoutOperation.java", Class.forName("com.seldevia.operations.outbound.DfCheckoutOperation"));
         // Each method static part uses the method-execution kind and a signature built from a
         // modifiers string, the member name, the declaring class, colon-separated parameter types
         // and names, declared exceptions and the return type.
         jpCreateNode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createNode", "com.seldevia.operations.outbound.DfCheckoutOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 31);
         jpCreateOperationObject = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createOperationObject", "com.seldevia.operations.outbound.DfCheckoutOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 37);
         jpPopulateOperationFromPackage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "populateOperationFromPackage", "com.seldevia.operations.outbound.DfCheckoutOperation", "com.seldevia.operations.contentpackage.IDfContentPackage:", "pkg:", "com.seldevia.fc.common.DfException:", "void"), 87);
         jpCanUndo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "canUndo", "com.seldevia.operations.outbound.DfCheckoutOperation", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 103);
         // The constructor's part uses the initialization kind with an empty parameter list,
         // matching the no-argument constructor.
         jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations.outbound.DfCheckoutOperation", "", "", ""), 27);
         jpSetIncludeExternalReferences = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIncludeExternalReferences", "com.seldevia.operations.outbound.DfCheckoutOperation", "boolean:", "includeExternalRefs:", "", "void"), 42);
         jpSetDownloadAppSupportDocuments = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDownloadAppSupportDocuments", "com.seldevia.operations.outbound.DfCheckoutOperation", "boolean:", "downloadAppSuppDocs:", "", "void"), 47);
         jpSetBaseFolder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBaseFolder", "com.seldevia.operations.outbound.DfCheckoutOperation", "java.lang.String:java.lang.String:", "cabinetFolderPath:linkBase:", "", "void"), 52);
         jpEnableExportDescendants = factory.makeSJP("method-execution", factory.makeMethodSig("1", "enableExportDescendants", "com.seldevia.operations.outbound.DfCheckoutOperation", "boolean:", "shouldExportDescendants:", "", "void"), 57);
         jpIsEnabledExportDescendents = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEnabledExportDescendents", "com.seldevia.operations.outbound.DfCheckoutOperation", "", "", "", "boolean"), 62);
         jpSetExportDescendants = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setExportDescendants", "com.seldevia.operations.outbound.DfCheckoutOperation", "boolean:", "exportDescendants:", "", "void"), 71);
         jpGetAcsTransferPreferences = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsTransferPreferences", "com.seldevia.operations.outbound.DfCheckoutOperation", "", "", "", "com.seldevia.fc.client.acs.IDfAcsTransferPreferences"), 76);
         jpSetAcsTransferPreferences = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAcsTransferPreferences", "com.seldevia.operations.outbound.DfCheckoutOperation", "com.seldevia.fc.client.acs.IDfAcsTransferPreferences:", "acsTransferPreferences:", "", "void"), 81);
      } catch (Throwable e) {
         // Writing throw before the call lets the compiler treat this path as ending abruptly, so
         // every final static field counts as definitely assigned. Any failure here stops the
         // class from initializing.
         throw rethrow(e);
      }
   }
}
