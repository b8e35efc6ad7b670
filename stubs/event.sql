-- Stand-in for one event download: the data that the download would store in the current event's database.
INSERT INTO ProductType VALUES (1, 'Furniture'), (2, 'Lighting'), (12, 'Signage');
INSERT INTO Product VALUES (1, 'Office Chair', 'Mesh chair with lumbar support', 1),
    (2, 'Standing Desk', 'Desk with electric height control', 1),
    (3, 'LED Panel', 'Dimmable ceiling panel', 2),
    (4, 'Banner Stand', 'Roll-up banner for booths', 12);
INSERT INTO Exhibitor VALUES (101, 'Acme Seating', 'A12'), (102, 'Bright Lights Inc', 'B07'), (103, 'Sign Works', 'C03');
INSERT INTO ExpoPlan VALUES (103), (101);
