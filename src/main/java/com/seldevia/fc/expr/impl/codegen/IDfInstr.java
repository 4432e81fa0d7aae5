package com.seldevia.fc.expr.impl.codegen;

/**
 * One instruction of generated code.
 */
public interface IDfInstr
{
    /**
     * The JVM opcode; DfOpcodes.toString gives its mnemonic.
     */
    public int getOpCode();
}
