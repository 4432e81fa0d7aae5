package com.seldevia.fc.expr.impl.codegen;

import javassist.bytecode.Mnemonic;

/**
 * The opcodes of generated instructions, which are those of the Java virtual machine.
 */
public final class DfOpcodes
{
    /**
     * The mnemonic of the opcode, for example "iadd"; an unknown opcode gives its number.
     */
    public static String toString(int opcode)
    {
        // The bounds and null checks keep a negative, too large or unassigned opcode from
        // throwing; -1 gives "opcode -1".
        if (opcode >= 0 && opcode < Mnemonic.OPCODE.length && Mnemonic.OPCODE[opcode] != null)
            return Mnemonic.OPCODE[opcode];
        return "opcode " + opcode;
    }

    private DfOpcodes()
    {
    }
}
