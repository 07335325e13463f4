CREATE TABLE STAFF(DEPT VARCHAR(20), TEAM VARCHAR(20), NAME VARCHAR(40), SALARY INT, NOTE VARCHAR(400));
INSERT INTO STAFF VALUES
('Sales', 'North', 'Alice Brown', 4200, 'Leads the northern accounts'),
('Sales', 'North', 'Bob Stone', 3100, NULL),
('Sales', 'South', 'Carol White', 3900, 'Joined in March; covers the coastal region, the islands and the two new franchise partners that opened this spring'),
('Sales', 'South', 'Dan Green', 2800, 'Part time'),
('Sales', 'North', 'Eve Black', 3600, NULL),
('Sales', 'South', 'Frank Hill', 4500, 'Top seller of the year'),
('Research', 'Lab', 'Grace Lee', 5200, 'Team lead'),
('Research', 'Lab', 'Henry Ford', 4700, NULL),
('Research', 'Field', 'Ivy Chen', 3300, 'Travels most of the year to the partner sites abroad, reports every second week and keeps the shared sample archive up to date'),
('Research', 'Field', 'Jack Moss', 2900, NULL),
('Research', 'Lab', 'Kate Wood', 4100, 'Works on the new sensor'),
('Research', 'Field', 'Liam Park', 3500, 'Second year');
