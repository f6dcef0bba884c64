-- The plug-in's tables: the boxes of a receipt.
CREATE TABLE dcs_department (dcs_department_id int, value text);
CREATE TABLE dcs_processingcenter (dcs_processingcenter_id int, value text);
CREATE TABLE dcs_box (dcs_box_id int, m_inout_id int, c_bpartner_id int, ad_user_id int, dcs_department_id int, dcs_processingcenter_id int, date1 date,
	m_product_id int, m_locator_id int, m_attributesetinstance_id int, m_inoutline_id int);
