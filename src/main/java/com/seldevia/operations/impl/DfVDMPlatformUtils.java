/*
 * Lists the network drive mappings of a Windows machine by running the net use command. It scans
 * the output line by line for a drive token followed by a UNC path. On other platforms, or when
 * reading the command's output fails with an I/O error, the result is an empty array, not null.
 */
package com.seldevia.operations.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Platform helpers for the files of virtual documents.
 */
public class DfVDMPlatformUtils
{
    /**
     * The network drives of this Windows machine: pairs of a drive ("X:") and the UNC path it
     * maps; none on other platforms or when they cannot be listed.
     */
    public String[][] getMappedDrivesToUNCPaths()
    {
        List<String[]> mappings = new ArrayList<String[]>();
        // os.name defaults to an empty string, so a missing property counts as not Windows.
        if (System.getProperty("os.name", "").startsWith("Windows"))
        {
            try
            {
                // Error output is merged into standard output, so only one stream has to be read;
                // the loop ends when that output ends.
                Process process = new ProcessBuilder("net", "use").redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                try
                {
                    for (String line = reader.readLine(); line != null; line = reader.readLine())
                    {
                        // For a line such as "OK  Z:  \\server\share  ...", the pair is Z: and
                        // \\server\share. The drive is the last two-character token ending in a
                        // colon seen before the first token that starts with two backslashes.
                        StringTokenizer tokens = new StringTokenizer(line);
                        String drive = null;
                        while (tokens.hasMoreTokens())
                        {
                            String token = tokens.nextToken();
                            if (token.length() == 2 && token.charAt(1) == ':')
                                drive = token;
                            else if (drive != null && token.startsWith("\\\\"))
                            {
                                mappings.add(new String[] {drive, token});
                                // Only the first UNC token after a drive is taken from each line.
                                break;
                            }
                        }
                    }
                }
                finally
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                // A read that fails part way also drops the pairs already found, so the result is
                // either the full list or nothing.
                mappings.clear();
            }
        }
        return mappings.toArray(new String[mappings.size()][]);
    }
}
