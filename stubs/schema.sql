-- Stands in for the iDempiere host's tables: only the columns that the plug-in and the stand-in
-- models use.
CREATE TABLE IF NOT EXISTS c_bpartner (c_bpartner_id integer PRIMARY KEY, name varchar(60), referenceno varchar(40));
CREATE TABLE IF NOT EXISTS ad_user (ad_user_id integer PRIMARY KEY, value varchar(40));
CREATE TABLE IF NOT EXISTS ad_org (ad_org_id integer PRIMARY KEY, name varchar(60), issummary char(1) DEFAULT 'N');
CREATE TABLE IF NOT EXISTS c_doctype (c_doctype_id integer PRIMARY KEY, ad_client_id integer, name varchar(60), docbasetype char(3));
CREATE TABLE IF NOT EXISTS m_locator (m_locator_id integer PRIMARY KEY, ad_org_id integer, value varchar(40));
CREATE TABLE IF NOT EXISTS m_product (m_product_id integer PRIMARY KEY, name varchar(60), m_attributeset_id integer);
CREATE TABLE IF NOT EXISTS m_sernoctl (m_sernoctl_id integer PRIMARY KEY, currentnext integer, incrementno integer);
CREATE TABLE IF NOT EXISTS m_attributeset (m_attributeset_id integer PRIMARY KEY, m_sernoctl_id integer);
CREATE TABLE IF NOT EXISTS m_attributesetinstance (m_attributesetinstance_id integer PRIMARY KEY, m_attributeset_id integer,
	serno varchar(40), description varchar(255));
CREATE TABLE IF NOT EXISTS m_storage (m_product_id integer, m_locator_id integer, m_attributesetinstance_id integer, qtyonhand numeric);
CREATE TABLE IF NOT EXISTS m_inout (m_inout_id integer PRIMARY KEY, ad_org_id integer, c_bpartner_id integer, docstatus char(2));
CREATE TABLE IF NOT EXISTS m_inoutline (m_inoutline_id integer PRIMARY KEY, ad_org_id integer, m_inout_id integer,
	m_product_id integer, m_locator_id integer, m_attributesetinstance_id integer, movementqty numeric);
CREATE TABLE IF NOT EXISTS m_movement (m_movement_id integer PRIMARY KEY, ad_org_id integer, c_doctype_id integer,
	c_bpartner_id integer, docstatus char(2));
CREATE TABLE IF NOT EXISTS m_movementline (m_movementline_id integer PRIMARY KEY, ad_org_id integer, m_movement_id integer,
	m_product_id integer, m_locator_id integer, m_locatorto_id integer, m_attributesetinstance_id integer, movementqty numeric);
