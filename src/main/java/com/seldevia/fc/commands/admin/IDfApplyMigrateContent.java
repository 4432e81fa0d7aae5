/*
 * Admin command whose setters name the content to migrate (by id, source store or query), the
 * target store, count and batch limits, parallel degree, log file and whether originals are
 * removed.
 */
package com.seldevia.fc.commands.admin;

import com.seldevia.fc.common.IDfId;

public interface IDfApplyMigrateContent
	extends IDfAdminCommand
{
	void setContentId( IDfId id );
	
	void setTargetStore( String finalTarget );
	
	void setSourceStore( String sourceStore );
	
	void setQuery( String query );
	
	void setMaximumMigrateCount( int maximumProcessed );
	
	void setBatchSize( int batchSize );
	
	void setRemoveOriginal( boolean removeOriginal );
	
	void setLogFile( String logFileName );
	
	void setParallelDegree( int parallelDegree );
}
