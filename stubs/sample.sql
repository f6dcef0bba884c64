-- Sample data for the iDempiere host stand-in, in place of all rows: receipt 1 with two boxes; serial S1
-- on two lines, in stock at L1 and L2.
TRUNCATE c_bpartner, ad_user, ad_org, c_doctype, m_locator, m_product, m_sernoctl, m_attributeset, m_attributesetinstance,
	m_storage, m_inout, m_inoutline, m_movement, m_movementline, dcs_box, dcs_department, dcs_processingcenter;
INSERT INTO c_bpartner VALUES (1, 'Acme', 'REF'), (2, 'No reference', NULL);
INSERT INTO ad_user VALUES (1, 'jdoe');
INSERT INTO ad_org VALUES (1, 'Main');
INSERT INTO c_doctype VALUES (1, 1, 'Move', 'MMM');
INSERT INTO m_locator VALUES (1, 1, 'L1'), (2, 1, 'L2');
INSERT INTO m_sernoctl VALUES (1, 100, 1), (2, 500, 10);
INSERT INTO m_attributeset VALUES (1, 1), (2, 2);
INSERT INTO m_product VALUES (1, 'Shirt', 1), (2, 'Shoe', 2);
INSERT INTO dcs_department VALUES (1, 'D1');
INSERT INTO dcs_processingcenter VALUES (1, 'PC1');
INSERT INTO m_inout VALUES (1, 1, 1, 'DR'), (2, 1, 1, 'CO');
INSERT INTO dcs_box VALUES (1, 1, 1, 1, 1, 1, '2024-03-05', 1, 1), (2, 1, 2, 1, 1, 1, '2024-12-31', 2, 1);
INSERT INTO m_attributesetinstance VALUES (1, 1, 'S1', 'S1');
INSERT INTO m_inoutline VALUES (1, 1, 2, 1, 1, 1, 1), (2, 1, 2, 1, 2, 1, 1);
INSERT INTO m_storage VALUES (1, 1, 1, 2), (1, 2, 1, 3);
