-- The plug-in's own tables: a box of a material receipt, and the department and processing
-- center whose values go into its serial.
CREATE TABLE IF NOT EXISTS dcs_department (dcs_department_id integer PRIMARY KEY, value varchar(40) NOT NULL);
CREATE TABLE IF NOT EXISTS dcs_processingcenter (dcs_processingcenter_id integer PRIMARY KEY, value varchar(40) NOT NULL);
CREATE TABLE IF NOT EXISTS dcs_box (
	dcs_box_id integer PRIMARY KEY,
	m_inout_id integer NOT NULL,
	c_bpartner_id integer NOT NULL,
	ad_user_id integer NOT NULL,
	dcs_department_id integer NOT NULL,
	dcs_processingcenter_id integer NOT NULL,
	date1 date NOT NULL,
	m_product_id integer NOT NULL,
	m_locator_id integer NOT NULL,
	m_attributesetinstance_id integer,
	m_inoutline_id integer
);
