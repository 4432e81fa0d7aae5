package com.seldevia.fc.commands.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.admin.DfAdminException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Runs the ping admin command against a session that records the apply call it receives.
 */
public class DfAdminCommandTest
{
   @Test
   public void pingIsAppliedWithTypedArguments() throws Exception
   {
      final List<Object> call = new ArrayList<Object>();
      IDfSession session = (IDfSession)Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[] { IDfSession.class }, (proxy, method, args) -> {
            if (!method.getName().equals("apply"))
               throw new AssertionError("unexpected session call " + method.getName());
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
      assertEquals("[RETRY_ON_TIMEOUT, TIMEOUT, NAME]", call.get(2).toString());
      assertEquals("[B, I, S]", call.get(3).toString());
      assertEquals("[true, 30, it's]", call.get(4).toString());
   }

   @Test
   public void unknownCommandIdIsRefused() throws Exception
   {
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
