package com.seldevia.xml.common;

/** Empty synthetic helper class belonging to VariableResolver. */
class VariableResolver$1 {}
