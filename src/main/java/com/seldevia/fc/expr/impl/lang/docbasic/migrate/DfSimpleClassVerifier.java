package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

/**
 * Checks that generated class bytes load: the class is defined in a class loader of its own
 * and linked, so that the JVM verifies its bytecode, and then thrown away.
 */
final class DfSimpleClassVerifier
{
    VerificationResult verifyClass(String className, byte[] classContent)
    {
        try
        {
            // A new loader per call lets the same class name be checked again; the parent resolves
            // the classes the generated code uses, such as DfDocbasicOps.
            VerifyingLoader loader = new VerifyingLoader(getClass().getClassLoader());
            loader.define(className, classContent);
            // initialising the class links it, which runs the bytecode verifier
            Class.forName(className, true, loader);
            // Success carries an empty message.
            return new VerificationResult(true, "");
        }
        catch (LinkageError e)
        {
            // LinkageError covers verify, class format and initialisation failures; the message
            // carries the JVM's text.
            return new VerificationResult(false, e.toString());
        }
        catch (ClassNotFoundException e)
        {
            return new VerificationResult(false, e.toString());
        }
    }

    static final class VerificationResult
    {
        VerificationResult(boolean verified, String message)
        {
            m_bVerified = verified;
            m_message = message;
        }

        boolean isVerified()
        {
            return m_bVerified;
        }

        String getMessage()
        {
            return m_message;
        }

        private final boolean m_bVerified;
        private final String m_message;
    }

    private static final class VerifyingLoader extends ClassLoader
    {
        VerifyingLoader(ClassLoader parent)
        {
            super(parent);
        }

        void define(String className, byte[] classContent)
        {
            defineClass(className, classContent, 0, classContent.length);
        }
    }
}
