/*
 * Runs whole searches through the search service against a fixture server whose docbase is filled
 * once with three text documents. setUp saves the documents through a shared session manager. Each
 * test builds a query on dm_document with object_name and subject as result attributes, and a
 * query processor runs it as a blocking search. Results are compared as sorted names, and the
 * query status and events are checked per source. The preferences turn on an external source at a
 * port where nothing answers.
 */
package com.seldevia.fc.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.standin.StandInFixture;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The search as a user runs it, from the client's search service on a session manager: three
 * documents, searched by an attribute, by a full-text term, by an attribute the type does not
 * have, and together with an external source while no external search server listens.
 */
public class SearchJobTest
{
    private static final String DOCBASE = "searchjob";
    /**
     * Operator code given to addSimpleAttrExpression for an equality match.
     */
    private static final int SEARCH_OP_EQUAL = 1;

    private static StandInFixture s_fixture;
    private static IDfSessionManager s_sessionManager;

    @BeforeClass
    public static void setUp() throws Exception
    {
        Properties preferences = new Properties();
        preferences.setProperty("dfc.search.external_sources.enable", "true");
        preferences.setProperty("dfc.search.external_sources.host", "localhost");
        // The socket binds any free port and is closed at once, leaving a port where no external
        // search server listens.
        try (ServerSocket unused = new ServerSocket(0))
        {
            preferences.setProperty("dfc.search.external_sources.port", Integer.toString(unused.getLocalPort()));
        }
        s_fixture = new StandInFixture(DOCBASE, null, preferences);
        s_sessionManager = s_fixture.newSessionManager(StandInFixture.USER, StandInFixture.PASSWORD);
        IDfSession session = s_sessionManager.getSession(DOCBASE);
        try
        {
            // Each row is name, subject and content text: two documents share the subject finance,
            // and only alpha report's content holds budget.
            String[][] documents = { { "alpha report", "finance", "the yearly budget" },
                { "beta report", "finance", "sales figures" }, { "gamma memo", "staff", "holiday plans" } };
            for (String[] values : documents)
            {
                IDfSysObject document = (IDfSysObject) session.newObject("dm_document");
                document.setObjectName(values[0]);
                document.setString("subject", values[1]);
                document.setContentType("crtext");
                // Each document's content comes from a text file the fixture writes.
                document.setFile(s_fixture.writeFile(values[0] + ".txt", values[2]).getPath());
                document.save();
            }
        }
        finally
        {
            // Released in finally, so a failed save does not leave the shared session held.
            s_sessionManager.release(session);
        }
    }

    @AfterClass
    public static void tearDown()
    {
        s_fixture.stop();
    }

    /**
     * Every source given is added as a selected source; the tests pass the docbase, and the last
     * test also passes websource.
     */
    private static IDfQueryBuilder newQueryBuilder(IDfSearchService service, String... sources) throws Exception
    {
        IDfQueryBuilder builder = service.newQueryBuilder("dm_document");
        for (String source : sources)
            builder.addSelectedSource(source);
        builder.addResultAttribute("object_name");
        builder.addResultAttribute("subject");
        return builder;
    }

    private static IDfSearchService newSearchService() throws Exception
    {
        // The service searches the docbase through the shared session manager set up above.
        return s_fixture.getClientX().getLocalClient().newSearchService(s_sessionManager, DOCBASE);
    }

    private static List<String> names(IDfResultsSet results)
    {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < results.size(); i++)
            names.add(results.getResultAt(i).getString("object_name"));
        // Sorted so the tests can compare names without relying on result order.
        Collections.sort(names);
        return names;
    }

    @Test
    public void attributeConstraintFindsTwoDocumentsWithTheirAttributes() throws Exception
    {
        IDfSearchService service = newSearchService();
        IDfQueryBuilder builder = newQueryBuilder(service, DOCBASE);
        builder.getRootExpressionSet().addSimpleAttrExpression("subject", IDfValue.DF_STRING, SEARCH_OP_EQUAL, false, false,
            "finance");
        IDfQueryProcessor processor = service.newQueryProcessor(builder);

        IDfResultsSet results = processor.blockingSearch(60000);

        // Only the two finance documents match, and each result carries its subject and the
        // docbase as its source.
        assertEquals(List.of("alpha report", "beta report"), names(results));
        for (int i = 0; i < results.size(); i++)
        {
            assertEquals("finance", results.getResultAt(i).getString("subject"));
            assertEquals(DOCBASE, results.getResultAt(i).getSource());
        }
        assertEquals(IDfQueryStatus.DONE, processor.getQueryStatus().getStatus());
    }

    @Test
    public void fullTextTermFindsTheDocumentsHoldingIt() throws Exception
    {
        IDfSearchService service = newSearchService();
        IDfQueryBuilder builder = newQueryBuilder(service, DOCBASE);
        builder.getRootExpressionSet().addFullTextExpression("budget");

        IDfResultsSet results = service.newQueryProcessor(builder).blockingSearch(60000);

        // budget appears only in alpha report's content.
        assertEquals(List.of("alpha report"), names(results));
    }

    @Test
    public void constraintOnUnknownAttributeIsReported() throws Exception
    {
        IDfSearchService service = newSearchService();
        IDfQueryBuilder builder = newQueryBuilder(service, DOCBASE);
        builder.getRootExpressionSet().addSimpleAttrExpression("no_such_attr", IDfValue.DF_STRING, SEARCH_OP_EQUAL, false,
            false, "x");
        IDfQueryProcessor processor = service.newQueryProcessor(builder);

        // An unknown attribute yields no results, and the failure shows in the query status rather
        // than as a thrown exception.
        assertEquals(0, processor.blockingSearch(60000).size());

        IDfQueryStatus status = processor.getQueryStatus();
        assertEquals(IDfQueryStatus.FAILED, status.getStatus());
        // The docbase's source status names the cause, and its exception message names the
        // attribute.
        assertEquals(IDfQueryStatus.UNSUPPORTED_ATTRIBUTE_ERROR, status.getSourceStatus(DOCBASE).getStatusInfo());
        assertTrue(status.getSourceStatus(DOCBASE).getException().getMessage().contains("no_such_attr"));
    }

    @Test
    public void unreachableExternalSourceIsReportedWhileDocbaseResultsCome() throws Exception
    {
        IDfSearchService service = newSearchService();
        IDfQueryBuilder builder = newQueryBuilder(service, DOCBASE, "websource");
        builder.getRootExpressionSet().addSimpleAttrExpression("subject", IDfValue.DF_STRING, SEARCH_OP_EQUAL, false, false,
            "finance");
        IDfQueryProcessor processor = service.newQueryProcessor(builder);
        // A synchronized list, so the listener's adds and the reads after the search don't race.
        final List<IDfQueryEvent> events = Collections.synchronizedList(new ArrayList<IDfQueryEvent>());
        processor.addListener(event -> events.add(event));

        IDfResultsSet results = processor.blockingSearch(60000);

        assertEquals(List.of("alpha report", "beta report"), names(results));
        IDfQueryStatus status = processor.getQueryStatus();
        // The search as a whole is DONE with one source succeeding, while websource fails as
        // unavailable.
        assertEquals(IDfQueryStatus.DONE, status.getStatus());
        assertEquals(1, status.getNbrSuccess());
        assertEquals(IDfQueryStatus.FAILED, status.getSourceStatus("websource").getStatus());
        assertEquals(IDfQueryStatus.EXT_SOURCE_UNAVAILABLE, status.getSourceStatus("websource").getStatusInfo());
        assertTrue(events.stream().anyMatch(event -> "websource".equals(event.getSource())
            && event.getSubid() == IDfQueryEvent.EXT_SOURCE_UNAVAILABLE));
        // COMPLETE must be the last event, coming after the unavailable source was reported.
        assertEquals(IDfQueryEvent.COMPLETE, events.get(events.size() - 1).getId());
    }
}
