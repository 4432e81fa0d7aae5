package com.seldevia.djcb;

/**
 * An interface's short name with its depth in the class's interface tree, as sorted by
 * ComJavaHelper.getObjectInterface.
 */
class InterfaceDepth
{
	/**
	 * Both fields are final and set only here, so an instance never changes.
	 */
	InterfaceDepth(int depth, String interfaceName)
	{
		m_depth = depth;
		m_interface = interfaceName;
	}

	int getDepth()
	{
		return m_depth;
	}

	String getInterface()
	{
		return m_interface;
	}

	private final int m_depth;
	private final String m_interface;
}
