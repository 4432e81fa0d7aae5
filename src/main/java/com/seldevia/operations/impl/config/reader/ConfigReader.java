/*
 * Builds lists of configuration files for subclasses. addConfigFiles hands each name to
 * addConfigFile, which asks the config service for an IConfigFile and appends it to the caller's
 * list. listDocbaseConfigFiles takes the docbase context's current session and uses queryFileList
 * to run a query for XML objects under the operations Config folder, turning each object into a
 * string through getFile(null). The context passed to the constructor is the only state these
 * methods share. The constructor and every method wrap their body in the same tracing calls: a
 * before call on entry, an after-returning call with the result, and an after-throwing call before
 * any Throwable is rethrown.
 */
package com.seldevia.operations.impl.config.reader;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.services.config.IConfigFile;
import com.seldevia.services.config.IConfigService;
import com.seldevia.services.config.IDocbaseContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Package-private and abstract, so only subclasses in this package can use it; it declares no
 * abstract methods, so each subclass chooses which helpers to call.
 */
abstract class ConfigReader
{
	/**
	 * Set once in the constructor; when it is null, listDocbaseConfigFiles returns an empty list
	 * without querying.
	 */
	protected IDocbaseContext m_docbaseContext;

	ConfigReader(IDocbaseContext context)
	{
		super();
		// Join point is created lazily, only when tracing is enabled
		JoinPoint point = null;
		try
		{
			// The tracing calls run only when ajc$if_0 returns true; otherwise the constructor
			// just stores the context.
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_4, this, this, context);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			m_docbaseContext = context;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_4, this, this, context);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
			}
		}
		catch (Throwable e)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_4, this, this, context);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}
			// The failure is reported to the after-throwing hook first and then rethrown
			// unchanged, so callers see the original exception.
			throw e;
		}
	}

	/**
	 * Appends one IConfigFile per name, in list order; for example, ["a.xml", "b.xml"] adds two
	 * entries, the first created from "a.xml". An empty list adds nothing, and if a later name
	 * fails, the files already created for earlier names stay in configFiles.
	 */
	protected void addConfigFiles(IConfigService configService, List<String> listOfConfigFiles,
		List<IConfigFile> configFiles)
	{
		JoinPoint point = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]
						{configService, listOfConfigFiles, configFiles});
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			for (Iterator it = listOfConfigFiles.iterator(); it.hasNext();)
			{
				String strFileName = (String) it.next();

				// Each name is routed through addConfigFile, so per-file logging and tracing apply
				// to every entry.
				addConfigFile(configService, strFileName, configFiles);

			}
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]
						{configService, listOfConfigFiles, configFiles});
				}
				// The method is void, so the after-returning hook receives null as its result.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
			}
		}
		catch (Throwable e)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]
						{configService, listOfConfigFiles, configFiles});
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}
			throw e;
		}
	}

	/**
	 * The caller owns configFiles, and this method changes it in place; if newConfigFile throws,
	 * nothing is appended.
	 */
	protected void addConfigFile(IConfigService configService, String fileName, List<IConfigFile> configFiles)
	{
		JoinPoint point = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]
						{configService, fileName, configFiles});
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			// The debug message is issued before creation, so the file name is logged even when
			// newConfigFile then throws.
			DfLogger.debug(this, " Config File being added ", new String[]
				{fileName}, null);

			IConfigFile configFile = configService.newConfigFile(fileName);

			configFiles.add(configFile);
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]
						{configService, fileName, configFiles});
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
			}
		}
		catch (Throwable e)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]
						{configService, fileName, configFiles});
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}
			throw e;
		}
	}

	/**
	 * Has three outcomes: with no context it returns an empty list; a DfException returns null;
	 * otherwise it returns one string per queried object, so three matching objects give a
	 * three-element list. Callers must therefore treat null differently from empty.
	 */
	protected List<String> listDocbaseConfigFiles()
	{
		JoinPoint point = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_2, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			List<String> returnedFiles;
			List<String> returns = new ArrayList<String>();
			if (m_docbaseContext != null)
			{
				try
				{
					// A DfException raised anywhere in this block, including from getFile, drops
					// any strings already collected and makes the method return null.
					IDfSession session = m_docbaseContext.getCurrentDfSession();
					List<IDfSysObject> queriedFiles = queryFileList(session);
					// queryFileList returns null for a null session, and this check turns that
					// case into an empty list.
					if (queriedFiles != null)
					{
						for (IDfSysObject obj : queriedFiles)
						{
							// Strings are added in the order the query enumeration yielded the
							// objects.
							returns.add(obj.getFile(null));
						}
					}
					returnedFiles = returns;
				}
				catch (DfException de)
				{
					returnedFiles = null;
				}
			}
			else
			{
				returnedFiles = returns;
			}
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_2, this, this);
				}
				// The hook receives exactly the value being returned, including null.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnedFiles,
					point);
			}
			return returnedFiles;
		}
		catch (Throwable e)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_2, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}
			throw e;
		}
	}

	/**
	 * Returns null when session is null; otherwise it returns a list of the matching objects,
	 * which may be empty. A DfException from the query or the enumeration propagates to the
	 * caller.
	 */
	private List<IDfSysObject> queryFileList(IDfSession session) throws DfException
	{
		JoinPoint point = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_3, this, this, session);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			List<IDfSysObject> retVal = null;
			if (session != null)
			{
				// 100 is only the starting capacity; the list grows for larger results.
				retVal = new ArrayList<IDfSysObject>(100);
				// Selects, for read, sysobjects with XML content anywhere beneath the Config
				// folder of the operations customization version taken from DfPreferences; descend
				// also includes subfolders.
				String dql = "select for read r_object_id,r_object_type,r_aspect_name,i_is_reference,"
					+ "i_is_replica,i_vstamp from dm_sysobject where folder('/System/Operations/"
					+ DfPreferences.getInstance().getOperationsCustomizationVersion() + "/Config', descend) "
					+ "and a_content_type='xml'";
				IDfEnumeration objects = session.getObjectsByQuery(dql, "dm_sysobject");
				// The enumeration is drained completely before returning, so the caller gets a
				// finished list rather than a live cursor.
				while (objects.hasMoreElements())
				{
					retVal.add((IDfSysObject) objects.nextElement());
				}
			}
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_3, this, this, session);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retVal, point);
			}
			return retVal;
		}
		catch (Throwable e)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null)
				{
					point = Factory.makeJP(ajc$tjp_3, this, this, session);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}
			throw e;
		}
	}

	/**
	 * Static descriptions of the constructor and each traced method, built once in the static
	 * block and shared by every join point created for them.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;

	static
	{
		// Each entry records the member's name, declaring class, parameter types and names,
		// declared exceptions and return type; ajc$tjp_3 is the only one that lists DfException.
		Factory factory = new Factory("ConfigReader.java", ConfigReader.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "addConfigFiles",
			"com.seldevia.operations.impl.config.reader.ConfigReader",
			"com.seldevia.services.config.IConfigService:java.util.List:java.util.List:",
			"configService:listOfConfigFiles:configFiles:", "", "void"), 33);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "addConfigFile",
			"com.seldevia.operations.impl.config.reader.ConfigReader",
			"com.seldevia.services.config.IConfigService:java.lang.String:java.util.List:",
			"configService:fileName:configFiles:", "", "void"), 41);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "listDocbaseConfigFiles",
			"com.seldevia.operations.impl.config.reader.ConfigReader", "", "", "", "java.util.List"), 53);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "queryFileList",
			"com.seldevia.operations.impl.config.reader.ConfigReader", "com.seldevia.fc.client.IDfSession:",
			"session:", "com.seldevia.fc.common.DfException:", "java.util.List"), 80);
		// The constructor's entry uses the initialization kind, while the four method entries use
		// method-execution.
		ajc$tjp_4 = factory.makeSJP("initialization", factory
			.makeConstructorSig("0", "com.seldevia.operations.impl.config.reader.ConfigReader",
				"com.seldevia.services.config.IDocbaseContext:", "context:", ""), 26);
	}
}
