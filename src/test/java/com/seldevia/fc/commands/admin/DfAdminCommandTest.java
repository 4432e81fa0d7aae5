/*
 * Admin commands are run in two ways: against a live session from the fixture, where the result
 * collection is read column by column, and against a proxy session that records the apply call a
 * command makes, so the form of its arguments can be checked. Command objects come from
 * DfAdminCommand.getCommand, which takes the ids on IDfAdminCommand and throws DfAdminException
 * for an id it does not know.
 */
package com.seldevia.fc.commands.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.admin.DfAdminException;
import com.seldevia.standin.StandInFixture;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the ping admin command against a session that records the apply call it receives; and the
 * admin commands a user runs against the stand-in: PING, LIST_SESSIONS, GET_PATH (of a content
 * object; of another object refused), IMPORT_USER and a job request.
 */
public class DfAdminCommandTest
{
   /**
    * Created once before the tests and stopped after them; each test opens its own session and
    * releases it in finally.
    */
   private static StandInFixture s_fixture;

   @BeforeClass
   public static void startServer() throws Exception
   {
      s_fixture = new StandInFixture("standin_admin", null, null);
   }

   @AfterClass
   public static void stopServer()
   {
      s_fixture.stop();
   }

   @Test
   public void commandsRunAgainstTheServer() throws Exception
   {
      IDfSession session = s_fixture.newSession();
      try
      {
         // PING answers with a one-row collection whose result column holds T.
         assertEquals("[T]", rows(DfAdminCommand.getCommand(IDfAdminCommand.APPLY_PING).execute(session), "result").toString());
         assertTrue(rows(DfAdminCommand.getCommand(IDfAdminCommand.APPLY_LIST_SESSIONS).execute(session), "user_name")
            .contains(StandInFixture.USER));

         IDfSysObject document = (IDfSysObject)session.newObject("dm_document");
         document.setObjectName("with content");
         document.setContentType("binary");
         document.setFile(s_fixture.writeFile("admin.bin", "kept").getPath());
         document.save();
         IDfAdminCommand getPath = DfAdminCommand.getCommand(IDfAdminCommand.APPLY_GET_PATH);
         // GET_PATH is given the id of the document's content object, and its single result row is
         // a file path; reading that file gives back the text written before save.
         getPath.setObjectId(document.getContentsId());
         String path = rows(getPath.execute(session), "result").get(0);
         assertEquals("kept", StandInFixture.readFile(path));
         // The same command object is reused with the document's own id, which the server refuses
         // with DM_API_E_BADID.
         getPath.setObjectId(document.getObjectId());
         try
         {
            getPath.execute(session);
            fail("GET_PATH of a document answered");
         }
         catch (DfException expected)
         {
            assertTrue(expected.getMessage(), expected.getMessage().contains("DM_API_E_BADID"));
         }

         IDfAdminCommand importUser = DfAdminCommand.getCommand(IDfAdminCommand.IMPORT_USER);
         importUser.setString("user_name", "imported");
         importUser.setString("user_os_name", "imported");
         importUser.setString("user_address", "imported@localhost");
         // IMPORT_USER returns no collection, so its effect is checked by querying the new
         // dm_user.
         assertNull(importUser.execute(session));
         IDfPersistentObject user = session.getObjectByQualification("dm_user where user_name = 'imported'");
         assertEquals("imported@localhost", user.getString("user_address"));

         // The command is cast to its own interface for the rename setters. Its job request keeps
         // names and values in two parallel repeating attributes, so the index found for the
         // NewUserName key picks the value.
         IDfJRRenameUser rename = (IDfJRRenameUser)DfAdminCommand.getCommand(IDfAdminCommand.JOB_REQUEST_USER_RENAME);
         rename.setOldUserName("imported");
         rename.setNewUserName("renamed");
         assertNull(rename.execute(session));
         IDfPersistentObject request = session.getObjectByQualification("dm_job_request where job_name = 'UserRename'");
         assertEquals("renamed", request.getRepeatingString("arguments_values",
            request.findString("arguments_keys", "NewUserName")));
      }
      finally
      {
         StandInFixture.release(session);
      }
   }

   /**
    * Collects one column from every row and then closes the collection, so the collection is spent
    * once this returns.
    */
   private static List<String> rows(IDfCollection collection, String attribute) throws DfException
   {
      List<String> values = new ArrayList<String>();
      while (collection.next())
         values.add(collection.getString(attribute));
      collection.close();
      return values;
   }

   @Test
   public void pingIsAppliedWithTypedArguments() throws Exception
   {
      final List<Object> call = new ArrayList<Object>();
      IDfSession session = (IDfSession)Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[] { IDfSession.class }, (proxy, method, args) -> {
            // Any session method other than apply fails the test, which shows the ping command
            // uses no other session call.
            if (!method.getName().equals("apply"))
               throw new AssertionError("unexpected session call " + method.getName());
            // apply gets the object id, the command name, then three parallel lists of argument
            // names, type letters and values, each flattened here to strings.
            call.add(args[0]);
            call.add(args[1]);
            for (int i = 2; i < 5; i++)
               call.add(asList((IDfList)args[i]));
            return null;
         });

      IDfAdminCommand ping = DfAdminCommand.getCommand(IDfAdminCommand.APPLY_PING);
      ping.setObjectId(new DfId("0c00000180000105"));
      ping.setBoolean("RETRY_ON_TIMEOUT", true);
      ping.setInt("TIMEOUT", 30);
      ping.setString("NAME", "it's");
      ping.execute(session);

      assertEquals("0c00000180000105", call.get(0));
      assertEquals("PING", call.get(1));
      // Arguments keep the order in which they were set, the type letters follow the boolean, int
      // and string setters used, and the apostrophe in it's reaches the value list unchanged.
      assertEquals("[RETRY_ON_TIMEOUT, TIMEOUT, NAME]", call.get(2).toString());
      assertEquals("[B, I, S]", call.get(3).toString());
      assertEquals("[true, 30, it's]", call.get(4).toString());
   }

   @Test
   public void unknownCommandIdIsRefused() throws Exception
   {
      // Negative ids and ids with no command are refused; catching the exception inside the loop
      // lets all four ids be tried.
      for (int id : new int[] { -1, 4, 99, 149 })
      {
         try
         {
            DfAdminCommand.getCommand(id);
            fail("command id " + id + " accepted");
         }
         catch (DfAdminException expected)
         {
         }
      }
   }

   private static List<String> asList(IDfList list) throws Exception
   {
      List<String> strings = new ArrayList<String>();
      for (int i = 0; i < list.getCount(); i++)
         strings.add(list.getString(i));
      return strings;
   }
}
