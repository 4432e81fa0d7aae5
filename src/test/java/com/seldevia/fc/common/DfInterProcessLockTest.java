/*
 * The lock count read after the failed acquire, and the count tryAcquire returns on a separate
 * thread, together show that a failed acquire does not leave the lock counted as held.
 */
package com.seldevia.fc.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A lock file whose folder is not there yet: the acquire fails, and once the folder is made
 * another thread takes the lock.
 */
public class DfInterProcessLockTest
{
   @Test
   public void failedAcquireLeavesTheLockFreeForOtherThreads() throws Exception
   {
      File folder = new File(Files.createTempDirectory("iplock").toFile(), "not yet");
      final IDfInterProcessLock lock = DfInterProcessLockFactory.getInstance()
         .getNewLock(new File(folder, "cache.lck").getPath());
      try
      {
         lock.acquire();
         fail("The lock was taken on a file in a missing folder");
      }
      catch (DfException e)
      {
         assertEquals(0, lock.getLockCount());
      }

      assertTrue(folder.mkdirs());
      ExecutorService other = Executors.newSingleThreadExecutor();
      try
      {
         // get waits at most 30 seconds, so a tryAcquire that blocks fails the test instead of
         // hanging it; a positive count is released at once and then returned.
         int held = other.submit(() -> {
            int count = lock.tryAcquire();
            if (count > 0)
               lock.release();
            return count;
         }).get(30, TimeUnit.SECONDS);
         assertEquals(1, held);
      }
      finally
      {
         other.shutdown();
         // The lock is disposed before its file is removed; the folders are then deleted innermost
         // first, since File.delete removes only empty directories.
         lock.dispose();
         new File(folder, "cache.lck").delete();
         folder.delete();
         folder.getParentFile().delete();
      }
   }
}
