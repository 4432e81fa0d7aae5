/*
 * Fully qualified class names of the two id-map implementations, one per direction; the private
 * constructor blocks instantiation.
 */
package com.seldevia.fc.client.distributed.replica;

public class DfEMCAttributeMapNames
{
  public static final String MASTER_ID_TO_REPLICA_ID = "com.seldevia.fc.client.distributed.replica.impl.MasterIdToReplicaIdMap";
  public static final String REPLICA_ID_TO_MASTER_ID = "com.seldevia.fc.client.distributed.replica.impl.ReplicaIdToMasterIdMap";

  private DfEMCAttributeMapNames()
  {
  }
}
