// Stands in for the iDempiere host: the topics of the events it posts.
package org.adempiere.base.event;

public interface IEventTopics {
	String DOC_BEFORE_PREPARE = "idempiere/doc/beforePrepare";
}
