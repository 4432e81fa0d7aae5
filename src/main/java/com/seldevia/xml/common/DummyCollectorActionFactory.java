/*
 * Supplies a collector action factory that holds one fixed value and creates actions that do
 * nothing on element start and end.
 */
package com.seldevia.xml.common;

class DummyCollectorActionFactory implements IDfCollectorActionFactory {
    String[] m_value;

    DummyCollectorActionFactory(String value) {
        m_value = new String[1];
        m_value[0] = value;
    }

    /**
     * Returns the stored one-element array itself, so a caller writing into it changes what later
     * calls see.
     */
    public String[] getValues() {
        return m_value;
    }

    public IDfElementAction createAction() {
        MyAction action = new MyAction();
        return action;
    }

    /**
     * Action that does nothing on element start and end.
     */
    class MyAction implements IDfElementAction {
        MyAction() {
        }

        public void start(DfContextStack c) {
        }

        public void end(DfContextStack c) {
        }
    }
}
