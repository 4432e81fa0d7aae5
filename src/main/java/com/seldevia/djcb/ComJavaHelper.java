package com.seldevia.djcb;

import com.seldevia.djcb.dfcstubs.GenericStub;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IBaseComBridgeObj;
import com.seldevia.tracing.core.Parameter;
import com.seldevia.tracing.tracer.DfTracer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComJavaHelper
{
	static final int s_IndexShift = 10;
	
	public static final String DJCB_CATEGORY = "djcb";

	// Get the method id from the object
	public static int getMethodId(Object obj, String strName)
	{
		Class c = obj.getClass();
		Method[] m = c.getMethods();
		int methodId = -1;
		for (int i = 0; i < m.length; i++)
		{
			// Comparison ignores case, so the first public method whose name matches in any casing
			// wins; with overloads this is only the first one in getMethods() order, and
			// invokeMethod picks the real overload later from the arguments.
			if (strName.equalsIgnoreCase(m[i].getName()))
			{
				// Ids start at 10 so that 0 stays free as the toString code and -1 means not
				// found; the method at array position 3 gets id 13.
				methodId =	i + s_IndexShift; // shift for preserving 0
				break;
			}
		}
		if( DfTracer.isEnabled() )
			DfTracer.message(DJCB_CATEGORY, "getMethodId (" + c.getName() + "@" + Integer.toHexString(obj.hashCode()) + ", " + strName + ") " + methodId );
		return methodId;
	}

	// Get the name of the class of the object
	public static String getObjectClassName(Object obj)
	{
		return obj.getClass().getName();
	}

	/**
	 * invokeMethod
	 * 
	 * have two rules when search method.
	 * First try to invoke method by its name and actual type interface
	 * Second try to find method in interfaces
	 */

	public static Object invokeMethod(Object obj, int iMethodIndex, Object[] args) throws Throwable, IllegalAccessException, DfException
	{
		Class c = obj.getClass();
		Method[] method = c.getMethods();

		if (iMethodIndex == 0)
			return invokeToString(c, obj);

		// Only the name of this method is used; the overload actually called is picked again from
		// the arguments, so an id only has to lead to some method with the right name. The id is
		// only valid for the same class and the same getMethods() order it was computed from.
		Method theMethod = method[iMethodIndex - s_IndexShift];
		
		Throwable		throwable = null;
		Object result = null;
		
		try
		{
			if( DfTracer.isEnabled() )
			{
				int nParam = (args == null ? 0 : args.length);
				Parameter[] parameters = new Parameter[nParam];
				for(int i = 0; i < nParam; i++)
				{
					Object oParam = args[i];
					parameters[i] = new Parameter( oParam  == null ?  "<null>" : oParam.toString() );
				}
				DfTracer.traceMethodEntrance(theMethod.getName(), 1, parameters , c,obj ,theMethod.getReturnType().getName());
			}
				String methodName = theMethod.getName();
				// Returns null when nothing matches; chooseMethod then returns null as well and
				// the caller raises "Requested method is not found".
				Method[] overloadedMethod = findMethodsByName(methodName, method);
				// Boolean, Integer and Double arguments are mapped to their primitive types so
				// that methods declared with boolean, int or double parameters match exactly.
				Class[] overloadParam = getParamsClass(args);

				Method chosenMethod = chooseMethod(overloadedMethod, overloadParam);
				if (chosenMethod == null)
					throw new DfException("Requested method is not found");

				try
				{
					result = chosenMethod.invoke(obj, args);
				}
				catch(IllegalAccessException e)
				{
					// Probably it is inner class which has type which is not visible
					// in my package
					Class[] anInterface = getAllInterfaces(new Class[] { c });

					// Really cant find method
					if (anInterface == null)
					{
						throw e;
					}

					Method replacementMethod = matchInterfaceToMethod(anInterface, chosenMethod);
					// Replacement is not found
					if (replacementMethod == null)
					{
						throw e;
					}

					// try to invoke
					// If using of interface does not solve the problem return an
					// exception
					result = replacementMethod.invoke(obj, args);
				}
				catch (IllegalArgumentException e)
				{
					// An argument mismatch is printed and then passed on to the caller.
					e.printStackTrace();
					throw e;
				}
				catch (InvocationTargetException e)
				{
					// Here i want to throw exceptions later,
					// for now just return a whole exception
					throw e.getTargetException();
				}
		}
		catch (Throwable e)
		{
			if (e instanceof InvocationTargetException)
				throw ((InvocationTargetException)e).getTargetException();
			throw e;
		}
		finally
		{
			if( DfTracer.isEnabled() )
			{
				DfTracer.traceMethodExit(theMethod.getName(), 1, c , obj, throwable,result);
			}
		}

		return result;
	}

	/**
	 * isReturnedString
	 * 
	 * Tells whether the method chosen for the given index and arguments
	 * returns a String. The method is searched by its name and the actual
	 * types of the arguments.
	 */

	public static boolean isReturnedString(Object obj, int iMethodIndex, Object[] args) throws Throwable
	{
		Class c = obj.getClass();
		Method[] method = c.getMethods();

		if (iMethodIndex == 0)
			return true;

		// As in invokeMethod, the index only supplies the method name and the overload is resolved
		// again from the argument types.
		Method theMethod = method[iMethodIndex - s_IndexShift];
		Throwable		throwable = null;
		Object result = null;
		try
		{
			if( DfTracer.isEnabled() )
			{
				int nParam = (args == null ? 0 : args.length);
				Parameter[] parameters = new Parameter[nParam];
				for(int i = 0; i < nParam; i++)
				{
					Object oParam = args[i];
					parameters[i] = new Parameter( oParam  == null ?  "<null>" : oParam.toString() );
				}
				DfTracer.traceMethodEntrance(theMethod.getName(), 1, parameters , c,obj ,theMethod.getReturnType().getName());
			}
			String methodName = theMethod.getName();
			Method[] overloadedMethod = findMethodsByName(methodName, method);
			Class[] overloadParam = getParamsClass(args);

			Method chosenMethod = chooseMethod(overloadedMethod, overloadParam);
			if (chosenMethod == null)
				throw new DfException("Requested method is not found");

			Class retType = chosenMethod.getReturnType();
			String retClassName = retType.getName();
			// Only the return type is checked here; the chosen method is never invoked.
			return (retClassName.equals("java.lang.String"));
		}
		catch (Throwable e)
		{
			throwable = e;
			if (e instanceof InvocationTargetException)
				throw ((InvocationTargetException)e).getTargetException();
			else if (e instanceof DfException)
				throw ((DfException)e);
			else if (e instanceof Error)
				throw ((Error)e);
			else
				throw ((RuntimeException)e);
		}
		finally
		{
			if( DfTracer.isEnabled() )
			{
				DfTracer.traceMethodExit(theMethod.getName(), 1, c , obj, throwable,result);
			}
		}
	}
	
	/*
	 * Replace chosen method and param that to method in other class,
	 * which is done through interfaces of superObject and parameters interfaces
	 */

	private static Method matchInterfaceToMethod(Class[] anInterface, Method chosenMethod)
	{

		// loop thru all interfaces
		for (int i = 0; i < anInterface.length; i++)
		{
			Method[] theMethod = anInterface[i].getMethods();

			// loop thru all this interface methods
			for (int j = 0; j < theMethod.length; j++)
			{
				// method names should be equal!!!
				if (theMethod[j].getName().equals(chosenMethod.getName()))
				{
					// method params
					Class[] paramsNew = theMethod[j].getParameterTypes();
					Class[] paramsOld = chosenMethod.getParameterTypes();

					// number of params should be equal
					if (paramsNew.length == paramsOld.length)
					{
						boolean methodFound = true;
						for (int k = 0; k < paramsNew.length; k++)
						{
							// Well tricky method to compare to class:
							// by classname, cause to implement strong check is a headache
							// anyway they will be intorpeted by reflection
							if (!paramsNew[k].getName().equals(paramsOld[k].getName()))
							{
								methodFound = false;
								break;
							}
						}
						// virtually we found method
						if (methodFound)
							return theMethod[j];
					}
				}
			}
		}

		// no such luck
		return null;
	}

	/*
	 * Invoke toString for this object
	 * Used when DFC allows DJCB to get string representation from object
	 */
	private static Object invokeToString(Class c, Object obj) throws DfException
	{
		Throwable		throwable = null;
		Object 			result = null;
		try
		{
			if( DfTracer.isEnabled() )
			{
				Parameter[] parameters = new Parameter[0];
				DfTracer.traceMethodEntrance("toString", 1, parameters , c,obj ,"String");
			}
			// Index 0 means toString; it is called directly without any overload lookup.
			result = obj.toString();
			return result;
		}
		catch(Throwable e)
		{
			throwable = e;
			if (e instanceof DfException)
			{
				throw ((DfException)e);
			}
			else if (e instanceof Error)
				throw ((Error)e);
			else
				throw ((RuntimeException)e);
		}			
		finally
		{
			if( DfTracer.isEnabled() )
			{
				DfTracer.traceMethodExit("toString", 1,   c , obj, throwable,result);
			}
		}
	}

	private static Class[] getParamsClass(Object[] args)
	{
		// Null and empty argument arrays both give null, which chooseMethod treats as zero
		// arguments.
		if (args == null)
			return null;
		if (args.length == 0)
			return null;

		Class[] argsClass = new Class[args.length];

		for (int i = 0; i < args.length; i++)
		{
			if (args[i] == null)
				argsClass[i] = null;
			else
			{
				Class instance = args[i].getClass();
				if (instance.equals(Boolean.class))
					argsClass[i] = Boolean.TYPE;
				else if (instance.equals(Integer.class))
					argsClass[i] = Integer.TYPE;
				else if (instance.equals(Double.class))
					argsClass[i] = Double.TYPE;
				else
					argsClass[i] = instance;
			}
		}
		return argsClass;
	}

	// return all methods with specify name
	// used for methods with the same name
	private static Method[] findMethodsByName(String methodName, Method[] method)
	{
		Method[] tmpContainer = new Method[method.length];
		int top = 0;

		for (int i = 0; i < method.length; i++)
			if (methodName.equals(method[i].getName()))
				tmpContainer[top++] = method[i];

		// well someone wants to invoke non-exist method
		if (top == 0)
			return null;

		Method[] retMethods = new Method[top];
		for (int i = 0; i < top; i++)
			retMethods[i] = tmpContainer[i];

		return retMethods;
	}

	/**
	 * choose exact method from methods with specify name
	 * here we might have some problems, because in JAVA 
	 * we are able to invoke method with actual parametertype (not interface)
	 * So we compare what we might have with what we have to have
	*/

	private static Method chooseMethod(Method[] methods, Class[] args) throws DfException
	{
		// empty methods array has been given
		if (methods == null)
			return null;
		if (methods.length == 0)
			return null;

		// just return the only one method
		if (methods.length == 1)
			return methods[0];

		// choose methods with number of arguments equal to given
		Method[] tmpContainer = new Method[methods.length];
		int top = 0;

		if (args == null)
			args = new Class[0];

		for (int i = 0; i < methods.length; i++)
		{
			Class[] paramTypes = methods[i].getParameterTypes();
			// I dont search for exact match,
			// it has to be done by calcScore
			// So if length is equal number of given args Ok method had been chosed
			if (paramTypes.length == args.length)
			{
				tmpContainer[top++] = methods[i];
			}
		}

		if (top < 1)
			return null;

		if (top == 1)
			return tmpContainer[0];

		// Here we have to calculate something.
		// for each method we will test compatibility and calculate
		// how far we are from the argument
		int[][] scores = new int[top][args.length];
		int[] results = new int[top];
		int minValue = -1;
		int chosenIndex = -1;
		boolean duplicates = false;
		for (int i = 0; i < top; i++)
		{
			results[i] = calcScores(scores[i], tmpContainer[i].getParameterTypes(), args);
			// A score of 0 means every argument type matches exactly and there are no nulls, so
			// the search stops at once.
			if (results[i] == 0)
				// Better than absent
				return tmpContainer[i];

			// choose only positive and finest
			if (results[i] != -1)
			{
				if (minValue == -1)
				{
					minValue = results[i];
					chosenIndex = i;
				}
				else if (results[i] < minValue)
				{
					minValue = results[i];
					chosenIndex = i;
					duplicates = false;
				}
				else if (minValue == results[i])
				{
					// Hey if we have overloaded methods
					// method might have type as null,interface from different branches and so on
					duplicates = true;
				}
			}
		}

		if (chosenIndex == -1)
			throw new DfException("Method not found");

		if (duplicates)
			throw new DfException("Ambiguous Method");

		return tmpContainer[chosenIndex];
	}
	/**
	* calculate how far the passed types are from the required ones,
	* -1 if they do not fit
	*/
	private static int calcScores(int[] scores, Class[] reqTypes, Class[] actualTypes)
	{
		boolean isUndefined = false;

		for (int i = 0; i < reqTypes.length; i++)
		{
			if (actualTypes[i] == null)
			{
				// For primitive type it is not possible
				if (reqTypes[i].equals(Boolean.TYPE) 
						|| reqTypes[i].equals(Integer.TYPE) 
						|| reqTypes[i].equals(Double.TYPE) 
						|| reqTypes[i].equals(Character.TYPE)
						|| reqTypes[i].equals(Float.TYPE) 
						|| reqTypes[i].equals(Long.TYPE))
				{
					scores[i] = -1;
					return -1;
				}
				// A null argument costs nothing here but adds 10 to the total below, so an
				// overload that matches only through nulls ranks after exact typed matches.
				scores[i] = 0;
				isUndefined = true;
			}
			else if (reqTypes[i].equals(actualTypes[i]))
			{
				scores[i] = 0;
			}
			else
			{
				boolean isDerived = false;
				if (reqTypes[i].isInterface())
				{
					Class[] foundInterfaces = getAllInterfaces(new Class[] { actualTypes[i] });

					if ((foundInterfaces == null) || (foundInterfaces.length == 0))
					{
						scores[i] = -1;
						return -1;
					}

					for (int j = 0; j < foundInterfaces.length; j++)
					{
						if (foundInterfaces[j].equals(reqTypes[i]))
						{
							// The score is the position in the flattened interface list plus one,
							// so nearer interfaces score lower and no derived match ever scores 0.
							scores[i] = j + 1; // don't want zero value here
							isDerived = true;
							break;
						}
					}
					if (!isDerived)
					{
						scores[i] = -1;
						return -1;
					}

				}
				else
				{
					Class parent = actualTypes[i];

					int depth = 0;
					// The score is the superclass depth; for a parameter of type Object when
					// String is passed, the distance is 1.
					while((parent = parent.getSuperclass()) != null)
					{
						depth++;
						if (parent.equals(reqTypes[i]))
						{
							scores[i] = depth;
							isDerived = true;
							break;
						}
					}
					if (isDerived == false)
					{
						scores[i] = -1;
						return -1;
					}
				}
			}
		}

		// calculate summary result from all parameters
		int summaryResult = 0;
		for (int i = 0; i < scores.length; i++)
			summaryResult += scores[i];

		// For comparisson reasons
		if (isUndefined)
			summaryResult += 10;
		return summaryResult;
	}

	// get all interfaces for set of base classes
	//Some garantee: If we are here,we have method but probably not with such type
	//and also we have implementation class and that is what we have to get to 
	// access specified method, we create fake method with interface type and 
	//Hopefully it will be visible

	private static Class[] getAllInterfaces(Class[] clazz)
	{
		// direct interfaces of each class
		Class[][] allInterfaces = new Class[clazz.length][];
		// container for interfaces, we will allocate more arrays inside
		ArrayList list = new ArrayList();

		int summaryLength = 0;
		for (int i = 0; i < clazz.length; i++)
		{

			// The result lists direct interfaces first, then the ones found in each recursive
			// level. Duplicates are kept, and the method returns null, not an empty array, when
			// there are none.
			Class[] interfs = clazz[i].getInterfaces();

			allInterfaces[i] = interfs;
			summaryLength += interfs.length;
			//  recursively call for interfaces
			if ((allInterfaces[i] != null) && (allInterfaces[i].length > 0))
			{
				Class[] additionalInterfaces = getAllInterfaces(allInterfaces[i]);
				if ((additionalInterfaces != null) && (additionalInterfaces.length > 0))
				{
					list.add(additionalInterfaces);
					summaryLength += additionalInterfaces.length;
				}
			}
			// and those of the superclasses: the class itself may implement none
			Class superclass = clazz[i].getSuperclass();
			Class[] superInterfaces = (superclass == null) ? null : getAllInterfaces(new Class[] { superclass });
			if (superInterfaces != null)
			{
				list.add(superInterfaces);
				summaryLength += superInterfaces.length;
			}
		}

		if (summaryLength == 0)
			return null;

		// return simple array from all interfaces sequence
		int index = 0;
		Class[] foundInterfaces = new Class[summaryLength];
		for (int i = 0; i < clazz.length; i++)
		{
			// The first loop fills direct interfaces and the second appends the nested ones;
			// summaryLength counts both, so the array fills exactly.
			for (int j = 0; j < allInterfaces[i].length; j++)
			{
				foundInterfaces[index++] = allInterfaces[i][j];
			}
		}

		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			Class[] children = (Class[])list.get(i);
			if (children != null)
			{
				for (int j = 0; j < children.length; j++)
					foundInterfaces[index++] = children[j];
			}
		}

		return foundInterfaces;
	}

	/*
	 * getObjectInterface(Object)
	 * Put all object interface name to String Array
	 * Such an array is used for efficient type morphing, also to 
	 * avoid time consuming JNI-calls during runtime
	 * The types inserted into a returned String Array in order of
	 * interfaces depth, allocation in MAP a deloped to prevent for
	 * support for similar interface names in different packages
	*/
	public static String[] getObjectInterface(Object obj)
	{
		Class c = obj.getClass();
		return getObjectInterface(c);
	}
	
	public static String[] getObjectInterface(Class cls)
	{
		Class c = cls;
		Map checker = getObjectInterfaceMap(c);
		int size = checker.size();
		if (size == 0)
			return null;

		Set keys = checker.keySet();
		List sortedList = new LinkedList();

		// All the rest of this code is to parse and sort interfaces
		Iterator iter = keys.iterator();
		while (iter.hasNext())
		{
			String interfName = (String)iter.next();
			int depth = ((Integer)checker.get(interfName)).intValue();
			// Only the short name is kept, so interfaces with the same simple name in different
			// packages appear twice in the result.
			int ind = interfName.lastIndexOf('.');
			String stripped;
			if (ind > 0)
				stripped = interfName.substring(ind + 1);
			else
				stripped = interfName;
			sortedList.add(new InterfaceDepth(depth, stripped));
		}

		// The sort is stable, so entries with the same depth keep the order of the hash map, which
		// is not defined.
		Collections.sort(sortedList, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				if (((InterfaceDepth)o1).getDepth() > ((InterfaceDepth)o2).getDepth())
					return 1;
				else if (((InterfaceDepth)o1).getDepth() == ((InterfaceDepth)o2).getDepth())
					return 0;
				else
					return -1;
			}
		});

		String result[] = new String[size];
		// parse sorted interfaces
		int resultInd = 0;
		Iterator iter1 = sortedList.iterator();
		while (iter1.hasNext())
		{
			InterfaceDepth elem = (InterfaceDepth)iter1.next();
			result[resultInd++] = elem.getInterface();
		}

		return result;
	}

	/*
	 * getMostDerivedInterfaceName(Object obj, String interfaceName)
	 * Find the IDfXXXX (top-most top-level interface; ugh!). Some of the 
	 * wrapper classes are delivered as the implementors, such as ....Obj.
	 * so if we'll try to access thru QI, the call will fail. Hence this
	 * method, which finds the most derived interface which should be 
	 * used to QI
	 * returns the short interface name, e.g. IDfService
	*/
	public static String getMostDerivedInterfaceName(Object obj,String interfaceName) throws ClassNotFoundException
	{
		Class c = obj.getClass();
		return getMostDerivedInterfaceName(c,interfaceName);
	}

	public static String getMostDerivedInterfaceName(Class cls,String interfaceName) throws ClassNotFoundException
	{
		Class c = cls;
		Map checker = getObjectInterfaceMap(c);
		Iterator it = checker.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry entry = (Map.Entry)it.next();
			String currInterfaceName = (String)entry.getKey();
			int currInterfaceDepth = ((Integer)entry.getValue()).intValue();
			// Direct interfaces are kept at depth 0, those that extend IDfTypedObject at -10 and
			// IDfModule ones at 10. The result is "" when nothing matches.
			if (currInterfaceDepth == 0 || Math.abs(currInterfaceDepth) == s_IndexShift)
			{
				// this is the most derived interface, need to check
				Class currInterfaceClass = null;
				currInterfaceClass = Class.forName(currInterfaceName);

				if (isDerivedFromInterface(currInterfaceClass, interfaceName) == true)
					// this is the one - bingo!
					return getShortClassName(currInterfaceName);
			}
		}
		return "";
	}

	/**
	 * Tells whether the interface or one of its super interfaces has the given short name
	  */
	private static boolean isDerivedFromInterface(Class childClass, String superInterfaceName)
	{
		Map currChecker = new HashMap(7);
		processInterface(childClass, currChecker, 0);
		Iterator currIt = currChecker.keySet().iterator();

		while (currIt.hasNext())
		{
			String s = (String) currIt.next();
			String interfacePart = getShortClassName(s);

			if (interfacePart.equals(superInterfaceName) == true)
				return true;
		}

		return false;
	}

	/*
	 * getShortClassName
	 * get simple class name cutting off package prefix
	*/
	private static String getShortClassName(String fullClassName)
	{
		int index = fullClassName.lastIndexOf('.');
		// When there is no dot, lastIndexOf gives -1 and the whole name is returned.
		return fullClassName.substring(index + 1);
	}

	// maps full interface names to their depth
	private static Map getObjectInterfaceMap(Class currClass)
	{
		HashMap checker = new HashMap();

		Class[] interf = currClass.getInterfaces();
		if ((interf != null) && (interf.length > 0))
			for (int i = 0; i < interf.length; i++)
				processInterface(interf[i], checker, 0);

		// Now lets deal with superclass
		Class superclass = currClass.getSuperclass();
		if (superclass != null)
			processSuperclass(superclass, checker, 0);

		return checker;
	}

	private static void processInterface(Class interf, Map checker, int indexer)
	{
		// The first depth recorded for a name wins, so an interface reached along several paths
		// keeps the depth of the first path processed.
		if (checker.containsKey(interf.getName()) == true)
			return;
		
		// according to qi design now to be accessible from qi type has to be
		// implementation of IDfTypedObject
		if (IDfTypedObject.class.isAssignableFrom(interf))
			checker.put(interf.getName(),new Integer(indexer-s_IndexShift));
		else if (IDfModule.class.isAssignableFrom(interf))
			checker.put(interf.getName(),new Integer(indexer+s_IndexShift));
		else
			checker.put(interf.getName(),new Integer(indexer));

		Class[] children = interf.getInterfaces();

		if ((children == null) || (children.length == 0))
			return;

		for (int i = 0; i < children.length; i++)
		{
			if(checker.containsKey(children[i].getName()) == false)
				processInterface(children[i], checker, indexer + 1);
		}
	}
	
	// we need to process here additional classes
	// get all interfaces Superclass for specified interfaces
	// processInterface for Superclass interfaces
	private static void processSuperclass(Class superclass, Map checker, int indexer)
	{
		// get interfaces
		Class[] interf = superclass.getInterfaces();

		//  Process interface of base class with the same level 
		//  this could be seen when the type that we want to access
		//  is inner class that Superclass does not implement current interfaces
		if ((interf != null) && (interf.length > 0))
		{
			for (int i = 0; i < interf.length; i++)
			{
				// Superclass interfaces are recorded at the same depth as the class's own, not
				// deeper.
				processInterface(interf[i], checker, indexer);
			}
		}

		Class superSuperclass = superclass.getSuperclass();
		if (superSuperclass != null)
			processSuperclass(superSuperclass, checker, indexer);
	}

	public static final Object createComWrapper(int iComImp, String strJavaImpl) throws ClassNotFoundException
	{
		Class c;

		GenericStub nodeStubImpl = new GenericStub(iComImp);

		c = Class.forName(strJavaImpl);

		Object obj;

		// The proxy implements both the named interface and IBaseComBridgeObj, and every call goes
		// to the GenericStub built from iComImp. The class must be an interface, since Proxy only
		// accepts interfaces.
		obj = Proxy.newProxyInstance(c.getClassLoader(), new Class[] { c, IBaseComBridgeObj.class }, nodeStubImpl);

		return obj;
	}

	/**
	 * verifyClassLoader this method ensure that context
	 * classLoader is not null, if it is, the class loader
	 * of this class is set as the context class loader.
	 * This method has to be called when we dealing with
	 * invocation of resources from DJCB binary
	*/
	public static void verifyClassLoader()
	{
		Thread current = Thread.currentThread();
		if(current.getContextClassLoader() == null)
		{
			// Only a missing loader is replaced; an existing context class loader is never
			// changed.
			current.setContextClassLoader(ComJavaHelper.class.getClassLoader());
		}		
	}
	/*
	 * i only know that reference to this object should be saved somewhere 
	 * and released eventually 
	*/
	public static final Object saveObject(Object obj)
	{
		// The same reference is returned unchanged.
		return obj;
	}
}
