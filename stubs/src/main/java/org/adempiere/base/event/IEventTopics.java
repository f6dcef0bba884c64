// Stands in for the iDempiere host's event topics.
package org.adempiere.base.event;

public interface IEventTopics {
	String DOC_BEFORE_PREPARE = "idempiere/doc/beforePrepare";
}
