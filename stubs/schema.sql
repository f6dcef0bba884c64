-- Stands in for the iDempiere host's tables, plain columns only.
CREATE TABLE c_bpartner (c_bpartner_id int, name text, referenceno text);
CREATE TABLE ad_user (ad_user_id int, value text);
CREATE TABLE ad_org (ad_org_id int, name text, issummary char DEFAULT 'N');
CREATE TABLE c_doctype (c_doctype_id int, ad_client_id int, name text, docbasetype text);
CREATE TABLE m_locator (m_locator_id int, ad_org_id int, value text);
CREATE TABLE m_product (m_product_id int, name text, m_attributeset_id int);
CREATE TABLE m_sernoctl (m_sernoctl_id int, currentnext int, incrementno int);
CREATE TABLE m_attributeset (m_attributeset_id int, m_sernoctl_id int);
CREATE TABLE m_attributesetinstance (m_attributesetinstance_id int, m_attributeset_id int,
	serno text, description text);
CREATE TABLE m_storage (m_product_id int, m_locator_id int, m_attributesetinstance_id int, qtyonhand numeric);
CREATE TABLE m_inout (m_inout_id int, ad_org_id int, c_bpartner_id int, docstatus text);
CREATE TABLE m_inoutline (m_inoutline_id int, ad_org_id int, m_inout_id int, m_product_id int,
	m_locator_id int, m_attributesetinstance_id int, movementqty numeric);
CREATE TABLE m_movement (m_movement_id int, ad_org_id int, c_doctype_id int, c_bpartner_id int,
	docstatus text);
CREATE TABLE m_movementline (m_movementline_id int, ad_org_id int, m_movement_id int,
	m_product_id int, m_locator_id int, m_locatorto_id int, m_attributesetinstance_id int, movementqty numeric);
